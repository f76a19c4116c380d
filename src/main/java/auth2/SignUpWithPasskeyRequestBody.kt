package auth2

import com.google.gson.JsonElement
import yf.JsonFieldName

/**
 * The credential is held as a JsonElement rather than a typed class, so its fields are not fixed
 * here.
 */
data class SignUpWithPasskeyRequestBody(
    @field:JsonFieldName("email")
    private val email: String,
    @field:JsonFieldName("passkey_credential")
    private val passkeyCredential: JsonElement,
    @field:JsonFieldName("client_id")
    private val clientId: String,
    @field:JsonFieldName("country_of_residence")
    private val countryOfResidence: String
)
