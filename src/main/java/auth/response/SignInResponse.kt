/*
 * Gson model of a token pair read from access_token and refresh_token, each nullable.
 */
package auth.response

import com.google.gson.annotations.SerializedName

data class SignInResponse(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null
)
