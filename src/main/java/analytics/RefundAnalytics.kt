package analytics

/**
 * Written to join RefundSummaryFragment, which injects it but whose class stands nowhere in the
 * first commit: logs the rapid refund label on the refund summary being shown and tapped.
 */
class RefundAnalytics(private val eventLogger: AnalyticsLogger) {

    fun onBigLabelShown(orderId: String) = eventLogger.logEventWithParam("RapidRefundLabelShown", "orderId", orderId)

    fun onBigLabelClicked(orderId: String) = eventLogger.logEventWithParam("RapidRefundLabelClicked", "orderId", orderId)
}
