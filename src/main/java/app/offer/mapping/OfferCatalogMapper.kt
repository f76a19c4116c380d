/*
 * Converts property response objects into domain properties and summaries, passing a response
 * whose id, name, properties or pages is missing to throwInvalidField. toOfferPage maps each
 * non-null property through toOffer, which hands category lookup and claimed-status lookup to the
 * caller-supplied function types. Nested addresses, images and offers are mapped by their own
 * extension functions, and null lists become empty.
 */
package app.offer.mapping

import api.mapping.throwInvalidField
import app.model2.Category
import offer.toOffer
import property.model.Property
import property.model.PropertyBasicData
import property.model.PropertiesItem
import response.property.PropertiesResponse
import response.property.PropertyResponse
import response.property.PropertyWrapperResponse

/**
 * Looks up a category for a possibly null id; a null result leaves the property's category null.
 */
typealias CategoryRetriever = (id: Int?) -> Category?
typealias ClaimedOfferStatusRetriever = (offerId: String) -> Boolean

fun PropertiesResponse.toOfferPage(mapCategory: CategoryRetriever, mapOfferFromCache: ClaimedOfferStatusRetriever): PropertiesItem {
    val properties = properties ?: throwInvalidField(this, "properties", properties)
    val pages = pages ?: throwInvalidField(this, "pages", pages)
    // Null entries in properties are dropped, so the page may hold fewer items than the response
    // listed.
    return properties.filterNotNull().map {
        it.toOffer(mapCategory, mapOfferFromCache)
    }.let {
        PropertiesItem(it, pages)
    }
}

fun PropertyResponse.toOffer(categoryRetriever: CategoryRetriever, claimedOfferStatusRetriever: ClaimedOfferStatusRetriever): Property {
    val id = id?.takeIf { it.isNotBlank() } ?: throwInvalidField(this, "id", id)
    val name = name?.takeIf { it.isNotBlank() } ?: throwInvalidField(this, "name", name)
    return Property(
            id = id,
            name = name,
            description = description,
            address = address?.toLocation(),
            storeImages = storeImages.orEmpty().mapNotNull { it?.toImage() },
            category = categoryRetriever(categoryId),
            offers = offers.orEmpty().mapNotNull { it?.toOffer(claimedOfferStatusRetriever) },
            isAssociatedWithPieCounter = isAssociatedWithPieCounter ?: false
    )
}

fun PropertyResponse.toOfferSummary(): PropertyBasicData {
    val id = id?.takeIf { it.isNotBlank() } ?: throwInvalidField(this, "id", id)
    val name = name?.takeIf { it.isNotBlank() } ?: throwInvalidField(this, "name", name)
    return PropertyBasicData(
        id = id,
        name = name,
        isAssociatedWithPieCounter = isAssociatedWithPieCounter ?: false
    )
}

/**
 * A missing property is passed to throwInvalidField; otherwise the property summary rules apply.
 */
fun PropertyWrapperResponse.toOfferSummaryFromProperty(): PropertyBasicData {
    return property?.toOfferSummary() ?: throwInvalidField(this, "property", property)
}
