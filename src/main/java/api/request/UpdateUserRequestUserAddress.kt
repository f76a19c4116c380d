package api.request

import com.google.gson.annotations.SerializedName

/**
 * Address fields are all optional. The country is given by id.
 */
data class UpdateUserRequestUserAddress(
        @SerializedName("address_1") val address1: String?,
        @SerializedName("address_2") val address2: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("country_id") val countryId: String?,
        @SerializedName("postal_code") val postalCode: String?)
