package app.offers.model

import yf.c_2

/**
 * The list may be null, so callers must handle both null and empty.
 */
data class OffersWrapperResponse(
    @c_2("offers")
    val offers: List<OfferResponse>?
)
