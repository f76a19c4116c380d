/*
 * Gson request body that sends a Google id_token with the client id to sign in.
 */
package auth2

import com.google.gson.annotations.SerializedName

data class SignInWithGoogleRequest(
    @field:SerializedName("client_id")
    private val clientId: String,
    @field:SerializedName("id_token")
    private val idToken: String
)
