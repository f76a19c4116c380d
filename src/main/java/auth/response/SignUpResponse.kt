package auth.response

import app.api.response.UserResponse
import yf.JsonFieldName

/**
 * token holds the same access and refresh pair as a sign-in response, nested under "token".
 */
data class SignUpResponse(
    @JsonFieldName("token")
    val token: SignInResponse? = null,
    @JsonFieldName("user")
    val user: UserResponse? = null
)
