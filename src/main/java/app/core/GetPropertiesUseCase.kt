/*
 * No-argument contract returning a list of Property, used as GetPropertiesWithFallbackAction's
 * fallback.
 */
package app.core

import property.model.Property

interface GetPropertiesUseCase {
    operator fun invoke(): List<Property>
}
