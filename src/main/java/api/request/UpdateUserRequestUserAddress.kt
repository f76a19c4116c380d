package api.request

import yf.c_2

/**
 * Address fields are all optional. The country is given by id.
 */
internal data class UpdateUserRequestUserAddress(
        @c_2("address_1") val address1: String?,
        @c_2("address_2") val address2: String?,
        @c_2("city") val city: String?,
        @c_2("country_id") val countryId: String?,
        @c_2("postal_code") val postalCode: String?)
