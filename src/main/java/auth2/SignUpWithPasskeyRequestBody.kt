/*
 * Inner "user" object for passkey sign-up; the credential is a JsonElement, so Gson writes it as
 * nested JSON rather than as a quoted string.
 */
package auth2

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class SignUpWithPasskeyRequestBody(
    @field:SerializedName("email")
    private val email: String,
    @field:SerializedName("passkey_credential")
    private val passkeyCredential: JsonElement,
    @field:SerializedName("client_id")
    private val clientId: String,
    @field:SerializedName("country_of_residence")
    private val countryOfResidence: String
)
