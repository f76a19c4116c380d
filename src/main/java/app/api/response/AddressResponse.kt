/*
 * Gson fills these fields from the snake_case JSON keys named in the annotations, and each field
 * stays null when its key is absent.
 */
package app.api.response

import com.google.gson.annotations.SerializedName

data class AddressResponse(
  @SerializedName("address_1")
  val address1: String?,

  @SerializedName("address_2")
  val address2: String?,

  @SerializedName("city")
  val city: String?,

  @SerializedName("country_id")
  val countryId: Int?,

  @SerializedName("postal_code")
  val postalCode: String?
)
