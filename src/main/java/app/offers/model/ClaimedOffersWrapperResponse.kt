/*
 * Holds the optional list of claimed offers read from JSON.
 */
package app.offers.model

import com.google.gson.annotations.SerializedName

data class ClaimedOffersWrapperResponse(
    @SerializedName("claimed_offers")
    val claimedOffers: List<OfferResponse>?
)
