/*
 * Gson model of an address, with its snake_case JSON keys mapped to camelCase properties. Every
 * property is nullable, so a missing key leaves null.
 */
package response.property

import com.google.gson.annotations.SerializedName

data class AddressResponse(
    @field:SerializedName("address_1")
    val address1: String?,
    @field:SerializedName("address_2")
    val address2: String?,
    @field:SerializedName("city")
    val city: String?,
    @field:SerializedName("country_id")
    val countryId: Int?,
    @field:SerializedName("postal_code")
    val postalCode: String?,
    @field:SerializedName("latlon")
    val latlon: String?
)
