/*
 * Logs how an order was claimed as one OrderClaimed event whose OrderClaimedWith parameter is
 * QrCode or ClaimCode.
 */
package claims.analytics

import analytics.AnalyticsLogger

class OrderClaimedEventLogger(
    private val eventLogger: AnalyticsLogger,
) : OrderClaimedEvents {
    override fun selectQrCode() {
        eventLogger.logEventWithParam("OrderClaimed", "OrderClaimedWith", "QrCode")
    }

    override fun selectClaimCode() {
        eventLogger.logEventWithParam("OrderClaimed", "OrderClaimedWith", "ClaimCode")
    }
}
