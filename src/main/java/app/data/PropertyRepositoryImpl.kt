/*
 * Serves properties from the remote API and keeps a local cache of properties, their images and
 * their offers. getPropertyList pages through listProperties, tags each page with category lookups
 * and claimed-offer flags, then writes images, offers and properties to their stores.
 * getProperties makes no network call: it rebuilds full properties from what getPropertyList
 * cached, adding one image query per property.
 */
package app.data

import app.api.ApiService
import app.data.dao.PropertyDao
import app.data.dao.StoreImageDao
import rr.toPropertyEntity
import rr.toStoreDetail
import rr.toStoreImage
import rr.toStoreImageEntity
import rr.toStoreSummary
import app.offer.mapping.toOfferPage
import app.offer.mapping.toOfferSummaryFromProperty
import app.repository.PropertyRepository
import app.repository2.CategoryProvider
import app.repository2.OfferStore
import app.repository2.UserDataSource
import property.model.Property
import property.model.PropertyBasicData

class PropertyRepositoryImpl(
    private val pieApi: ApiService,
    private val propertyDao: PropertyDao,
    private val storeImageDao: StoreImageDao,
    private val userDataSource: UserDataSource,
    private val categoryDataSource: CategoryProvider,
    private val offerDataSource: OfferStore,
) : PropertyRepository {
    /**
     * Answers from the local cache only, so it stays false until getPropertyList has stored
     * something.
     */
    override fun hasProperties(): Boolean = propertyDao.count() > 0

    override fun getPropertyDetails(propertyId: String): PropertyBasicData {
        return pieApi.getProperty(propertyId).toOfferSummaryFromProperty()
    }

    override fun getPropertyById(propertyId: String) = propertyDao.getById(propertyId)?.toStoreSummary()

    override fun getPropertyList(): List<Property> {
        val categories = categoryDataSource.getCategoriesById()
        val localUserOfferIds = userDataSource.getClaimedOfferIds()

        val allProperties = mutableListOf<Property>()

        // Pages are 1-based; the post-increment requests the current page, then advances the
        // counter. Example: with totalPages 3, pages 1, 2 and 3 are fetched, after which
        // currentPage is 4 and the loop stops. The first page is fetched even when totalPages is
        // 0.
        var currentPage = 1
        do {
            val propertyPage = pieApi.listProperties(
                page = currentPage++
            ).toOfferPage(
                mapCategory = { id -> id?.let { categories[it] } },
                mapOfferFromCache = { id ->
                    localUserOfferIds.contains(id)
                },
            )

            allProperties += propertyPage.properties
        } while (currentPage <= propertyPage.totalPages)

        // Each image is stored under its parent property's id, which is how getProperties finds it
        // again.
        storeImageDao.insertAll(
            allProperties.flatMap { property ->
                property.storeImages.map { it.toStoreImageEntity(property.id) }
            }
        )

        offerDataSource.saveOffers(allProperties.flatMap { it.offers })

        propertyDao.insertAll(allProperties.map { it.toPropertyEntity() })

        return allProperties
    }

    override fun getProperties(): List<Property> {
        val categories = categoryDataSource.getCategoriesById()
        val offersByCategory = offerDataSource.getOffersByCategory()

        return propertyDao.getAll().map {
            // A property with no cached offers gets an empty list, and an unknown categoryId
            // yields a null category.
            it.toStoreDetail(
                storeImageDao.getByParentId(it.id).map { it.toStoreImage() },
                categories[it.categoryId],
                offersByCategory[it.id] ?: emptyList()
            )
        }
    }
}
