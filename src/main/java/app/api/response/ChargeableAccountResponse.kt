/*
 * Gson reads the fields of a chargeable account from JSON into these properties, and each one is
 * nullable, so a missing key leaves it null.
 */
package app.api.response

import com.google.gson.annotations.SerializedName

data class ChargeableAccountResponse(
  @SerializedName("id")
  val id: String?,

  @SerializedName("first_name")
  val firstName: String?,

  @SerializedName("last_name")
  val lastName: String?,

  @SerializedName("nickname")
  val nickname: String?,

  @SerializedName("usable")
  val usable: Boolean?
)
