/*
 * Represents an SSO sign-in outcome: success, or failure carrying an SsoError.
 */
package app.auth

sealed class SsoAuthResult {
    data object Success: SsoAuthResult()

    data class Failure(val error: SsoError): SsoAuthResult()
}
