/*
 * Contract for reporting the region, data plan and start date a user selects.
 */
package esim.analytics

import java.time.LocalDate

interface SelectionActions {
    fun regionSelected(regionCode: String)
    fun dataPlanSelected(dataLimit: String, price: String)
    fun startDateSelected(startDate: LocalDate)
}
