package auth2

import com.google.gson.annotations.SerializedName

/**
 * The user object of a sign-up passkey challenge request; only the email is sent.
 */
data class PasskeyChallengeUser(
    @field:SerializedName("email")
    val email: String
)
