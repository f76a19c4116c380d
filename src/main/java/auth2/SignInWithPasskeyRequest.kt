/*
 * Gson request body for passkey sign-in; the credential is passed on as a parsed JSON tree, not as
 * a string.
 */
package auth2

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class SignInWithPasskeyRequest(
    @field:SerializedName("client_id")
    private val clientId: String,
    @field:SerializedName("grant_type")
    private val grantType: String,
    @field:SerializedName("passkey_credential")
    private val passkeyCredential: JsonElement,
) {
    companion object {
        /**
         * Sets grant_type to "password" for passkey sign-in too, so callers supply only the client
         * id and the credential.
         */
        fun create(
            clientId: String,
            passkeyCredential: JsonElement
        ) =
            SignInWithPasskeyRequest(
                clientId = clientId,
                grantType = "password",
                passkeyCredential = passkeyCredential
            )
    }
}
