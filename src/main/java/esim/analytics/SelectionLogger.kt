/*
 * Logs each selection step as its own analytics event. The data plan event carries two parameters
 * through logEvent, and the other two events carry one each through logEventWithParam.
 */
package esim.analytics

import analytics.AnalyticsLogger
import java.time.LocalDate

class SelectionLogger(private val eventLogger: AnalyticsLogger) : SelectionActions {
    override fun dataPlanSelected(dataLimit: String, price: String) {
        eventLogger.logEvent(
            "ESimDataPlanSelected",
            mapOf(
                "ESimSelectedDataPlanLimit" to dataLimit,
                "ESimSelectedDataPlanPrice" to price
            )
        )
    }

    override fun startDateSelected(startDate: LocalDate) {
        // Same rule as in PurchaseLogger: only dates after the current system date count as
        // "FutureDate", so today or a past date logs "Today".
        val startDateType =
            if (startDate.isAfter(LocalDate.now())) "FutureDate" else "Today"
        eventLogger.logEventWithParam(
            "ESimStartDateSelected",
            "ESimSelectedStartDateType",
            startDateType
        )
    }

    override fun regionSelected(regionCode: String) {
        eventLogger.logEventWithParam(
            "ESimRegionSelected",
            "ESimSelectedRegionCode",
            regionCode
        )
    }
}
