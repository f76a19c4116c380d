/*
 * Declares property listing and lookup: getPropertyById returns a nullable PropertyBasicData,
 * while getPropertyDetails returns a non-null one.
 */
package app.repository

import property.model.Property
import property.model.PropertyBasicData

interface PropertyRepository {

    fun hasProperties(): Boolean

    fun getProperties(): List<Property>

    fun getPropertyById(propertyId: String): PropertyBasicData?

    fun getPropertyList(): List<Property>

    fun getPropertyDetails(propertyId: String): property.model.PropertyBasicData
}
