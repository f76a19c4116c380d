package auth2

import yf.JsonFieldName

/**
 * This body is flat, unlike the password and passkey sign-ups, which nest under "user".
 */
data class SignUpWithGoogleRequest(
    @field:JsonFieldName("client_id")
    private val clientId: String,
    @field:JsonFieldName("id_token")
    private val idToken: String,
    @field:JsonFieldName("country_of_residence")
    private val countryOfResidence: String
)
