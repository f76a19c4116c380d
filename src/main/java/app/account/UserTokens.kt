/*
 * Holds an access token paired with its refresh token.
 */
package app.account

data class UserTokens(
  val accessToken: String,
  val refreshToken: String,
)
