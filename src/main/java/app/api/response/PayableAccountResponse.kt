/*
 * Gson builds a payable account from JSON into these properties, and every field is nullable, so
 * an absent key yields null rather than a default.
 */
package app.api.response

import com.google.gson.annotations.SerializedName

data class PayableAccountResponse(
  @SerializedName("id")
  val id: String?,

  @SerializedName("type")
  val type: String?,

  @SerializedName("account_id")
  val accountId: String?,

  @SerializedName("full_name")
  val fullName: String?,

  @SerializedName("scheme")
  val scheme: String?,

  @SerializedName("expiry_year")
  val expiryYear: Int?,

  @SerializedName("expiry_month")
  val expiryMonth: Int?,

  @SerializedName("nickname")
  val nickname: String?,

  @SerializedName("usable")
  val usable: Boolean?
)
