package app.api.response

import yf.c_2

/**
 * Dates are kept as raw strings; nothing here parses or checks their format.
 */
internal data class PassportResponse(
  @c_2("authority")
  val authority: String?,

  @c_2("date_of_birth")
  val dateOfBirth: String?,

  @c_2("date_of_expiration")
  val dateOfExpiration: String?,

  @c_2("given_names")
  val givenNames: String?,

  @c_2("nationality")
  val nationality: String?,

  @c_2("number")
  val number: String?,

  @c_2("surname")
  val surname: String?,

  @c_2("sex")
  val sex: String?
)
