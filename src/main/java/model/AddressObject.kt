/*
 * Postal address parts, each nullable, with the country given as an id.
 */
package model

data class AddressObject(
    val address1: String?,
    val address2: String?,
    val city: String?,
    val countryId: Int?,
    val postalCode: String?
)
