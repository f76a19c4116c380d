package auth2

import yf.JsonFieldName

data class RefreshTokenRequest(
    @field:JsonFieldName("client_id")
    private val clientId: String,
    @field:JsonFieldName("grant_type")
    private val grantType: String,
    @field:JsonFieldName("refresh_token")
    private val refreshToken: String
) {
    companion object {
        /**
         * Argument order differs from the constructor's, and grant_type is always "refresh_token".
         */
        fun create(refreshToken: String, clientId: String) =
            RefreshTokenRequest(clientId, "refresh_token", refreshToken)
    }
}
