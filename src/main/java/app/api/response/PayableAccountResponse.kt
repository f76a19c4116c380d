package app.api.response

import yf.c_2

/**
 * Expiry year and month are separate nullable ints, so either may be null without the other.
 */
internal data class PayableAccountResponse(
  @c_2("id")
  val id: String?,

  @c_2("type")
  val type: String?,

  @c_2("account_id")
  val accountId: String?,

  @c_2("full_name")
  val fullName: String?,

  @c_2("scheme")
  val scheme: String?,

  @c_2("expiry_year")
  val expiryYear: Int?,

  @c_2("expiry_month")
  val expiryMonth: Int?,

  @c_2("nickname")
  val nickname: String?,

  @c_2("usable")
  val usable: Boolean?
)
