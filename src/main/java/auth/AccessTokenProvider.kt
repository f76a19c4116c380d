/*
 * Supplies the current access token, or a freshly refreshed one, as a string.
 */
package auth

interface AccessTokenProvider {
  fun getAccessToken(): String
  fun getRefreshedAccessToken(): String
}
