/*
 * Contract for reporting completed purchases, split into a plain purchase and a top-up with the
 * same plan details.
 */
package esim.analytics

import java.time.LocalDate

interface PurchaseActions {
    fun purchased(startDate: LocalDate, regionCode: String, dataLimit: String, price: String)
    fun topUpPurchased(startDate: LocalDate, regionCode: String, dataLimit: String, price: String)
}
