/*
 * Records purchases and top-ups as analytics events that share one parameter set, and both
 * overrides delegate to logPurchase, differing only in the event name.
 */
package esim.analytics

import analytics.AnalyticsLogger
import java.time.LocalDate

class PurchaseLogger(private val eventLogger: AnalyticsLogger) : PurchaseActions {
    private fun logPurchase(
        eventName: String,
        startDate: LocalDate,
        regionCode: String,
        dataLimit: String,
        price: String
    ) {
        // Compares against the system clock's date at logging time, so only dates strictly after
        // today count as "FutureDate": tomorrow gives "FutureDate", while today or yesterday gives
        // "Today".
        val startDateType = if (startDate.isAfter(LocalDate.now())) {
            "FutureDate"
        } else {
            "Today"
        }

        // Apart from the derived date type, the parameters are passed through unchanged as
        // strings.
        eventLogger.logEvent(
            name = eventName,
            params = mapOf(
                "ESimStartDateType" to startDateType,
                "ESimRegionCode" to regionCode,
                "ESimDataPlanLimit" to dataLimit,
                "ESimDataPlanPrice" to price
            )
        )
    }

    override fun purchased(
        startDate: LocalDate,
        regionCode: String,
        dataLimit: String,
        price: String
    ) {
        logPurchase("ESimPurchased", startDate, regionCode, dataLimit, price)
    }
    override fun topUpPurchased(
        startDate: LocalDate,
        regionCode: String,
        dataLimit: String,
        price: String
    ) {
        logPurchase("ESimToppedUp", startDate, regionCode, dataLimit, price)
    }
}
