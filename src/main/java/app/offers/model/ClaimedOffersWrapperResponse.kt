package app.offers.model

import yf.c_2

/**
 * The list may be null, so callers must handle both null and empty.
 */
data class ClaimedOffersWrapperResponse(
    @c_2("claimed_offers")
    val claimedOffers: List<OfferResponse>?
)
