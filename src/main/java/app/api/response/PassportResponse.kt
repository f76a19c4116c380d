/*
 * Gson reads passport details into these fields from the snake_case keys in the annotations, and
 * every field is nullable.
 */
package app.api.response

import com.google.gson.annotations.SerializedName

data class PassportResponse(
  @SerializedName("authority")
  val authority: String?,

  @SerializedName("date_of_birth")
  val dateOfBirth: String?,

  @SerializedName("date_of_expiration")
  val dateOfExpiration: String?,

  @SerializedName("given_names")
  val givenNames: String?,

  @SerializedName("nationality")
  val nationality: String?,

  @SerializedName("number")
  val number: String?,

  @SerializedName("surname")
  val surname: String?,

  @SerializedName("sex")
  val sex: String?
)
