/*
 * Returns the repository's properties and calls the fallback use case only when that list is
 * empty. An empty fallback result is returned as is.
 */
package app.core

import app.repository.PropertyRepository
import property.model.Property

class GetPropertiesWithFallbackAction(
    private val propertyRepository: PropertyRepository,
    private val fetchPropertiesUseCase: GetPropertiesUseCase
) : GetPropertiesListUseCase {
    override fun invoke(): List<Property> =
        propertyRepository.getProperties().run { ifEmpty { fetchPropertiesUseCase() } }
}
