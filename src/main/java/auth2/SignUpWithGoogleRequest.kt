/*
 * Gson request body for Google sign-up; unlike sign-in, it also carries the user's country of
 * residence.
 */
package auth2

import com.google.gson.annotations.SerializedName

data class SignUpWithGoogleRequest(
    @field:SerializedName("client_id")
    private val clientId: String,
    @field:SerializedName("id_token")
    private val idToken: String,
    @field:SerializedName("country_of_residence")
    private val countryOfResidence: String
)
