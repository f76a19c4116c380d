/*
 * Wraps the passkey sign-up fields in a top-level "user" object, so the JSON reads {"user":
 * {email, passkey_credential, client_id, country_of_residence}}.
 */
package auth2

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class SignUpWithPasskeyRequest(
    @field:SerializedName("user")
    private val user: SignUpWithPasskeyRequestBody
) {
    companion object {
        /**
         * Named arguments are used because these parameters come in a different order from the
         * body's, and they keep each value in its own field.
         */
        fun create(
            email: String,
            passkeyCredential: JsonElement,
            countryOfResidence: String,
            clientId: String,
        ) = SignUpWithPasskeyRequest(
            SignUpWithPasskeyRequestBody(
                email = email,
                passkeyCredential = passkeyCredential,
                clientId = clientId,
                countryOfResidence = countryOfResidence,
            )
        )
    }
}
