/*
 * Passport fields, all nullable strings, with dates kept as unparsed text.
 */
package app.model

data class PassportObject(
  val surname: String?,
  val givenNames: String?,
  val dateOfBirth: String?,
  val dateOfExpiration: String?,
  val number: String?,
  val authority: String?,
  val nationality: String?,
  val sex: String?
)
