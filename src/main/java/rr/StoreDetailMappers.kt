/*
 * Builds full or summary domain properties from a stored property and converts a full property
 * back into a stored entity.
 */
package rr

import app.model2.Category
import io.brarorix.pie.common.domain.model.offer.Offer
import model.PropertyEntity
import property.model.Property
import property.model.PropertyBasicData
import property.model.StoreImage

/**
 * Images, category and offers do not come from the entity. The caller loads them and passes them
 * in. A null address stays null.
 */
fun PropertyEntity.toStoreDetail(
    storeImages: List<StoreImage>,
    category: Category?,
    offers: List<Offer>
) = Property(
    id = id,
    name = name,
    description = description,
    address = address?.toStoreEntry(),
    storeImages = storeImages,
    category = category,
    offers = offers,
    isAssociatedWithPieCounter = isAssociatedWithPieCounter,
)

fun PropertyEntity.toStoreSummary() = PropertyBasicData(
    id = id,
    name = name,
    isAssociatedWithPieCounter = isAssociatedWithPieCounter,
)

/**
 * Only the category id is kept from the category. Images and offers are not carried by this
 * entity.
 */
fun Property.toPropertyEntity() = PropertyEntity(
    id = id,
    name = name,
    description = description,
    categoryId = category?.id,
    address = address?.toPropertyAddressObject(),
    isAssociatedWithPieCounter = isAssociatedWithPieCounter,
)
