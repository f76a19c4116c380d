/*
 * Declares the offer usage events a tracker can log.
 */
package app.offer.tracking

interface OfferUsageTracker {
    fun logStoreShown(hasActiveOffers: Boolean)
    fun logOfferRedeemed()
    fun logOfferDetailsShown()
    fun logOfferClaimed()
}
