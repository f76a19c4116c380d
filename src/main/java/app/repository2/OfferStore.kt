/*
 * Declares offer storage: saving a list of offers and reading them all back in groups.
 */
package app.repository2

import io.brarorix.pie.common.domain.model.offer.Offer

interface OfferStore 
{
    fun saveOffers(offers: List<Offer>)
    fun getOffersByCategory(): Map<String, List<Offer>>
}
