package auth2

import com.google.gson.JsonElement
import yf.JsonFieldName

data class SignInWithPasskeyRequest(
    @field:JsonFieldName("client_id")
    private val clientId: String,
    @field:JsonFieldName("grant_type")
    private val grantType: String,
    @field:JsonFieldName("passkey_credential")
    private val passkeyCredential: JsonElement,
) {
    companion object {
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
