/*
 * Returns the token string exactly as passed, with no transformation.
 */
package paypal2

internal fun validateToken(token: String): String {
  return token
}
