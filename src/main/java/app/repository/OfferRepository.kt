/*
 * Declares two offer list queries and the selection of an offer by id.
 */
package app.repository

import io.brarorix.pie.common.domain.model.offer.Offer

interface OfferRepository {
    fun getOffers(): List<Offer>

    fun getAvailableOffers(): List<Offer>

    fun selectOffer(offerId: String)
}
