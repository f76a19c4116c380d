/*
 * Fetches offers from the API and caches them in the offer DAO. The ids of claimed offers are kept
 * in the user data source. Claiming records the returned offers as claimed in both places,
 * getAvailableOffers uses those stored ids to mark claimed offers, and getOffers reads only the
 * cache.
 */
package app.data

import app.api.ApiService
import app.data.dao.OfferDao
import app.repository.OfferRepository
import app.repository2.UserDataSource
import io.brarorix.pie.common.domain.model.offer.Offer
import offer.toOffer
import rr.toOffer
import rr.toOfferEntity
class OfferRepositoryImpl(
    private val pieApi: ApiService,
    private val userDataSource: UserDataSource,
    private val offerDao: OfferDao,
) : OfferRepository {

    override fun selectOffer(id: String) {
        val savedOffers = pieApi.claimOffer(id).claimedOffers?.mapNotNull {
            // Every offer returned by the claim call is marked as claimed, whatever its own data
            // says.
            it.toOffer(isClaimed = { true })
        } ?: emptyList()
        offerDao.insertAll(savedOffers.map(Offer::toOfferEntity))
        // Saves the ids from this claim response, and getAvailableOffers later reads them to mark
        // offers as claimed.
        userDataSource.saveClaimedOfferIds(savedOffers.map { it.id })
    }

    override fun getOffers(): List<Offer> {
        // Filters the cached offers to those both claimed and active, making no API call.
        return offerDao.getAll().mapNotNull { entity ->
            entity.toOffer().takeIf { it.isClaimed && it.isActive }
        }
    }

    override fun getAvailableOffers(): List<Offer> {
        val claimedOfferIds = userDataSource.getClaimedOfferIds()

        val offers = pieApi.listOffers().offers?.mapNotNull {
            // An offer counts as claimed only if its id is among the stored claimed ids.
            it.toOffer(isClaimed = { id -> id in claimedOfferIds } )
        } ?: emptyList()
        // A missing list gives an empty list, which clears every cached offer.
        offerDao.replaceAll(offers.map(Offer::toOfferEntity))
        return offers
    }
}
