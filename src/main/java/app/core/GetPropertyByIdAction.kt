/*
 * Finds property basic data by id and returns it only when isAssociatedWithPieCounter is true;
 * otherwise it returns null.
 */
package app.core

import app.repository.PropertyRepository
import property.model.PropertyBasicData

class GetPropertyByIdAction(
    private val propertyRepository: PropertyRepository
) : AccountLookup {
    override fun invoke(id: String): PropertyBasicData? =
        (if (propertyRepository.hasProperties()) {
            propertyRepository.getPropertyById(id)
        } else {
            // When the repository holds no properties, details are requested instead, and any
            // exception thrown there becomes null.
            runCatching { propertyRepository.getPropertyDetails(id) }.getOrNull()
        })?.takeIf { it.isAssociatedWithPieCounter }
}
