package app.auth

/**
 * Outcome of an SSO sign-in: success carries nothing, failure carries an SsoError.
 */
sealed class SsoAuthResult {
    data object SSOAuthSuccess: SsoAuthResult()

    data class SSOAuthError(val error: SsoError): SsoAuthResult()
}
