package stores

import io.brarorix.pie.common.domain.model.offer.Offer

/**
 * Offers passed to the claim and share callbacks may be null.
 */
interface OfferCallbacks {
    fun onOfferClaimed(offer: Offer?)

    fun onOfferShared(offer: Offer?)

    fun onRetry()
}
