/*
 * Records two screen views, refund processing and AlreVex confirmation, each tagged with the
 * calling class's simple name.
 */
package claims.analytics

import analytics.AnalyticsLogger

class RefundScreenEventLogger(private val eventLogger: AnalyticsLogger) : RefundScreenEvents {
    override fun showRefundProcessing(screenClass: Class<*>) {
        eventLogger.logScreenViewEvent("RefundProcessingScreen", screenClass.simpleName)
    }

    override fun showAlreVexConfirmation(screenClass: Class<*>) {
        eventLogger.logScreenViewEvent("AlreVexConfirmationScreen", screenClass.simpleName)
    }
}
