/*
 * Pairs the user tokens and the user returned together on registration.
 */
package app.account

data class RegisterUserResponse(
    val userTokens: UserTokens,
    val user: User,
)
