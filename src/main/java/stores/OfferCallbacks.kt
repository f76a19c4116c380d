package stores

import io.brarorix.pie.common.domain.model.offer.Offer

/**
 * The claimed or shared offer is passed to the callback.
 */
interface OfferCallbacks {
    fun onOfferClaimed(offer: Offer)

    fun onOfferShared(offer: Offer)

    fun onRetry()
}
