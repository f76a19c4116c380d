package app.api.response

import yf.c_2

/**
 * usable is Boolean?, so null stays distinct from false for consumers.
 */
internal data class ChargeableAccountResponse(
  @c_2("id")
  val id: String?,

  @c_2("first_name")
  val firstName: String?,

  @c_2("last_name")
  val lastName: String?,

  @c_2("nickname")
  val nickname: String?,

  @c_2("usable")
  val usable: Boolean?
)
