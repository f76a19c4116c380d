/*
 * Turns each order submission milestone into one logEventOnce call through a shared private
 * helper. The helper picks the event name from the JP flag and passes the milestone as the
 * OrderSubmissionStatus value.
 */
package claims.analytics

import analytics.AnalyticsLogger

class OrderSubmissionEventLogger(private val eventLogger: AnalyticsLogger) : OrderSubmissionEvents {
    override fun refundRequestSubmitted(isJpContext: Boolean, orderId: String) {
        logOrderSubmissionStatus("RefundRequestSubmitted", isJpContext, orderId)
    }

    override fun allProofsSubmitted(isJpContext: Boolean, orderId: String) {
        logOrderSubmissionStatus("AllProofsSubmitted", isJpContext, orderId)
    }

    override fun refundRequestReview(isJpContext: Boolean, orderId: String) {
        logOrderSubmissionStatus("RefundRequestReview", isJpContext, orderId)
    }

    override fun jpTermsAgreed(orderId: String) {
        // Always logged under the JP event name, whatever context the caller is in.
        logOrderSubmissionStatus("JpTermsAgreed", isJpContext = true, orderId)
    }

    override fun termsAndConditionsAgreed(isJpContext: Boolean, orderId: String) {
        logOrderSubmissionStatus("TermsAndConditionsAgreed", isJpContext, orderId)
    }

    /**
     * The fourth argument joins the order id, event name, parameter name and status, so each
     * milestone gets its own key per order and context. For example, order 42 in JP context with
     * status JpTermsAgreed gives
     * 42-OrderSubmissionProgress_JP-OrderSubmissionStatus-JpTermsAgreed.
     */
    private fun logOrderSubmissionStatus(status: String, isJpContext: Boolean, orderId: String) {
        val event = when (isJpContext) {
            true -> "OrderSubmissionProgress_JP"
            else -> "OrderSubmissionProgress"
        }
        eventLogger.logEventOnce(
            event,
            "OrderSubmissionStatus",
            status,
            "$orderId-$event-OrderSubmissionStatus-$status"
        )
    }
}
