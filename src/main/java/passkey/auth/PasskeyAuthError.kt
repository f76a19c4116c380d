/*
 * Carries a PasskeyAuthErrorType, and one instance serves as both a result and an outcome.
 */
package passkey.auth

data class PasskeyAuthError(val error: PasskeyAuthErrorType) : PasskeyAuthResult, PasskeyAuthOutcome
