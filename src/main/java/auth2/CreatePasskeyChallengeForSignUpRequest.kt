/*
 * Gson request body for a sign-up passkey challenge, sending only the email nested under a "user"
 * key.
 */
package auth2

import com.google.gson.annotations.SerializedName

data class CreatePasskeyChallengeForSignUpRequest(
    @field:SerializedName("user")
    private val user: PasskeyChallengeUser
) {
    companion object {
        fun create(email: String) =
            CreatePasskeyChallengeForSignUpRequest(
                PasskeyChallengeUser(email)
            )
    }
}
