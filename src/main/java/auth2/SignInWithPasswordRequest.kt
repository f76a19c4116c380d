/*
 * Gson request body for email-and-password sign-in, written out with snake_case keys.
 */
package auth2

import com.google.gson.annotations.SerializedName

data class SignInWithPasswordRequest(
    @field:SerializedName("client_id")
    private val clientId: String,
    @field:SerializedName("email")
    private val email: String,
    @field:SerializedName("grant_type")
    private val grantType: String,
    @field:SerializedName("password")
    private val password: String
) {
    companion object {
        /**
         * Puts the fixed grant_type "password" between email and password, following the
         * constructor's positional order.
         */
        fun create(
            clientId: String,
            email: String,
            password: String
        ) = SignInWithPasswordRequest(clientId, email, "password", password)
    }
}
