/*
 * Sends offer usage events to an AnalyticsLogger, each as one event with one string parameter.
 */
package app.offer.tracking

import analytics.AnalyticsLogger

class OfferUsageEventLogger(private val eventLogger: AnalyticsLogger) : OfferUsageTracker {
    /**
     * Redeemed, details-shown and claimed events share the one OfferUsageProgress event, told
     * apart only by the OfferStatus text.
     */
    private fun logOfferStatus(offerStatus: String) {
        eventLogger.logEventWithParam("OfferUsageProgress", "OfferStatus", offerStatus)
    }

    override fun logStoreShown(hasActiveOffers: Boolean) {
        eventLogger.logEventWithParam("ShowStore", "HasActiveOffers", hasActiveOffers.toString())
    }

    override fun logOfferRedeemed() {
        logOfferStatus("Offer redeemed")
    }

    override fun logOfferDetailsShown() {
        logOfferStatus("Offer details displayed")
    }

    override fun logOfferClaimed() {
        logOfferStatus("Offer claimed")
    }
}
