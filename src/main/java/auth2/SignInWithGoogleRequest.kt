package auth2

import yf.JsonFieldName

/**
 * There is no factory here, so callers pass client_id and the Google ID token directly.
 */
data class SignInWithGoogleRequest(
    @field:JsonFieldName("client_id")
    private val clientId: String,
    @field:JsonFieldName("id_token")
    private val idToken: String
)
