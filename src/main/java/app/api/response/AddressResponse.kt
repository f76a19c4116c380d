package app.api.response

import yf.c_2

/**
 * Every field is nullable, so consumers must handle any value being null.
 */
internal data class AddressResponse(
  @c_2("address_1")
  val address1: String?,

  @c_2("address_2")
  val address2: String?,

  @c_2("city")
  val city: String?,

  @c_2("country_id")
  val countryId: Int?,

  @c_2("postal_code")
  val postalCode: String?
)
