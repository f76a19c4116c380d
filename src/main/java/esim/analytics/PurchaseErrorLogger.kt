/*
 * Maps each purchase error callback to one analytics event carrying the error kind as its only
 * parameter, all routed through logPurchaseError.
 */
package esim.analytics

import analytics.AnalyticsLogger

class PurchaseErrorLogger(private val eventLogger: AnalyticsLogger) : PurchaseErrorActions {
    /**
     * The event name and key are constant, so the three overrides differ only in errorType.
     */
    private fun logPurchaseError(errorType: String) {
        eventLogger.logEventWithParam(
            "ESimPurchaseError",
            "ESimPurchaseErrorType",
            errorType
        )
    }

    override fun onOtherError() {
        logPurchaseError("OtherError")
    }
    override fun onNetworkError() {
        logPurchaseError("NetworkError")
    }
    override fun onCreditCardError() {
        logPurchaseError("CreditCardError")
    }
}
