/*
 * Gson model nesting a SignInResponse under token and a UserResponse under user, both optional.
 */
package auth.response

import app.api.response.UserResponse
import com.google.gson.annotations.SerializedName

data class SignUpResponse(
    @SerializedName("token")
    val token: SignInResponse? = null,
    @SerializedName("user")
    val user: UserResponse? = null
)
