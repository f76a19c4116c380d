/*
 * No-argument contract returning a list of Property; GetPropertiesWithFallbackAction implements
 * it.
 */
package app.core

import property.model.Property

interface GetPropertiesListUseCase {
    operator fun invoke(): List<Property>
}
