/*
 * Gson request body that trades a refresh token for new tokens, sent together with the client id.
 */
package auth2

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @field:SerializedName("client_id")
    private val clientId: String,
    @field:SerializedName("grant_type")
    private val grantType: String,
    @field:SerializedName("refresh_token")
    private val refreshToken: String
) {
    companion object {
        /**
         * Fixes grant_type to "refresh_token"; the arguments come in a different order from the
         * constructor's.
         */
        fun create(refreshToken: String, clientId: String) =
            RefreshTokenRequest(clientId, "refresh_token", refreshToken)
    }
}
