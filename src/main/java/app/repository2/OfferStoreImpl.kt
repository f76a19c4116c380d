/*
 * Stores offers through OfferDao and reads them back grouped, converting with the rr extension
 * functions.
 */
package app.repository2

import app.data.dao.OfferDao
import rr.toOffer
import rr.toOfferEntity
import io.brarorix.pie.common.domain.model.offer.Offer

class OfferStoreImpl(
    private val offerDao: OfferDao
) : OfferStore
{
    override fun saveOffers(offers: List<Offer>)
    {
        val e = offers.map { it.toOfferEntity() }
        offerDao.insertAll(offers = e)
    }

    override fun getOffersByCategory(): Map<String, List<Offer>>
    {
        val e = offerDao.getAll()
        // The map keys are each entity's propertyId. Each list keeps the DAO's row order, and an
        // empty table gives an empty map.
        return e.groupBy({it.propertyId}, {it.toOffer()})
    }
}
