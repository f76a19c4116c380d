/*
 * Maps sign-up and sign-in responses into account types, sending any missing or empty field to
 * throwInvalidField; toSession builds its tokens through toAuthToken and its user through
 * UserMapper.
 */
package auth.mapping

import api.mapping.throwInvalidField
import app.account.RegisterUserResponse
import app.account.UserTokens
import app.mapping2.UserMapper
import auth.response.SignInResponse
import auth.response.SignUpResponse

fun SignUpResponse.toSession(): RegisterUserResponse {
    if (token == null) throwInvalidField("token", token)
    if (user == null) throwInvalidField("user", user)
    return RegisterUserResponse(
        userTokens = token!!.toAuthToken(),
        user = UserMapper.map(user!!)
    )
}

/**
 * An empty token counts the same as null, so "" for either token goes to throwInvalidField instead
 * of into UserTokens.
 */
fun SignInResponse.toAuthToken(): UserTokens =
    UserTokens(
        accessToken = if (!accessToken.isNullOrEmpty()) accessToken!!
                      else throwInvalidField("accessToken", this.accessToken),
        refreshToken = if (!refreshToken.isNullOrEmpty()) refreshToken!!
                       else throwInvalidField("refreshToken", this.refreshToken)
    )
