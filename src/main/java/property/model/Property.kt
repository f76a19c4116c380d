/*
 * Parcelable property listing whose featured offer is the first active entry in offers.
 */
package property.model

import android.os.Parcelable
import app.model2.Category
import io.brarorix.pie.common.domain.model.offer.Offer
import kotlinx.parcelize.Parcelize

@Parcelize
data class Property(
    val id: String,
    val name: String,
    val description: String?,
    val address: Address?,
    val storeImages: List<StoreImage>,
    val category: Category?,
    val offers: List<Offer>,
    val isAssociatedWithPieCounter: Boolean,
) : Parcelable {

    /**
     * Body properties are not parcelled, so this value and featuredOffer are recomputed from
     * offers whenever an instance is built or restored. Both test the same predicate, so this
     * value is true exactly when featuredOffer is non-null.
     */
    private val featuredOfferPresent: Boolean = offers.any {
        it.isActive
    }

    val featuredOffer: Offer? = offers.firstOrNull {
        it.isActive
    }

    val hasFeaturedOffer: Boolean get() = featuredOfferPresent
}
