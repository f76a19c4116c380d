/*
 * Holds passport details for a user update request; each field is nullable and mapped by
 * @SerializedName to a snake_case key such as date_of_birth, with dates kept as unchecked strings.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class UpdateUserRequestUserPassport(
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
