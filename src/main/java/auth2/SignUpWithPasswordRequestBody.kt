/*
 * Inner "user" object for password sign-up; its private fields are only read by Gson, which writes
 * them as snake_case keys.
 */
package auth2

import com.google.gson.annotations.SerializedName

data class SignUpWithPasswordRequestBody(
    @field:SerializedName("email")
    private val email: String,
    @field:SerializedName("password")
    private val password: String,
    @field:SerializedName("client_id")
    private val clientId: String,
    @field:SerializedName("country_of_residence")
    private val countryOfResidence: String
)
