/*
 * Wraps the password sign-up fields under a top-level "user" key, in the same shape as the passkey
 * sign-up request.
 */
package auth2

import com.google.gson.annotations.SerializedName

data class SignUpWithPasswordRequest(
    @field:SerializedName("user")
    private val user: SignUpWithPasswordRequestBody
) {
    companion object {
        /**
         * Maps the countryCode argument onto country_of_residence; named arguments keep the
         * reordered parameters in the right fields.
         */
        fun create(
            email: String,
            password: String,
            countryCode: String,
            clientId: String,
        ) = SignUpWithPasswordRequest(
            SignUpWithPasswordRequestBody(
                email = email,
                password = password,
                clientId = clientId,
                countryOfResidence = countryCode,
            )
        )
    }
}
