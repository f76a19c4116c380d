/*
 * Nullable address parts as in AddressObject, plus a latlon string for location.
 */
package model

data class PropertyAddressObject(
    val address1: String?,
    val address2: String?,
    val city: String?,
    val countryId: Int?,
    val postalCode: String?,
    val latlon: String?
)
