/*
 * Reports refund-flow screen views to analytics, each event carrying the calling screen's simple
 * class name. Confirmation and error screens log under their own names, while the four summary
 * variants share one screen name and differ only in a RefundMethodType parameter.
 */
package refund.tracking

import analytics.AnalyticsLogger

class RefundScreenTracker(private val eventLogger: AnalyticsLogger) : ScreenTracker {

    private fun logScreen(
        eventName: String,
        screenClass: Class<*>
    ) {
        eventLogger.logScreenViewEvent(eventName, screenClass.simpleName)
    }

    private fun logRefundSummary(
        refundMethodType: String,
        screenClass: Class<*>
    ) {
        // For example, trackPayPalSummary logs "WithdrawalRefundSummaryScreen" with
        // RefundMethodType set to "PayPal".
        eventLogger.logScreenViewEvent(
            screenName = "WithdrawalRefundSummaryScreen",
            screenClass = screenClass.simpleName,
            params = mapOf("RefundMethodType" to refundMethodType)
        )
    }

    override fun trackConfirmationScreen(screenClass: Class<*>) {
        logScreen("WithdrawalRefundConfirmationScreen", screenClass)
    }

    override fun trackCreditCardSummary(screenClass: Class<*>) {
        logRefundSummary("CreditCard", screenClass)
    }

    override fun trackPayPalSummary(screenClass: Class<*>) {
        logRefundSummary("PayPal", screenClass)
    }

    override fun trackWeChatSummary(screenClass: Class<*>) {
        logRefundSummary("WeChat", screenClass)
    }

    override fun trackBankAccountSummary(screenClass: Class<*>) {
        logRefundSummary("BankAccount", screenClass)
    }

    override fun trackErrorScreen(screenClass: Class<*>) {
        logScreen("WithdrawalRefundErrorScreen", screenClass)
    }
}
