package auth.response

import yf.JsonFieldName

/**
 * Both tokens default to null, so a missing token still parses. Callers must check for null.
 */
data class SignInResponse(
    @JsonFieldName("access_token")
    val accessToken: String? = null,
    @JsonFieldName("refresh_token")
    val refreshToken: String? = null
)
