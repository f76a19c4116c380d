package response.property

import yf.c_2

/**
 * All fields are nullable, so callers must handle any of them being absent.
 */
data class AddressResponse(
    @field:c_2("address_1")
    val address1: String?,
    @field:c_2("address_2")
    val address2: String?,
    @field:c_2("city")
    val city: String?,
    @field:c_2("country_id")
    val countryId: Int?,
    @field:c_2("postal_code")
    val postalCode: String?,
    @field:c_2("latlon")
    val latlon: String?
)
