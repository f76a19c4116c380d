package passkey.auth

/**
 * Result of a passkey sign-in: success, sign-up required, canceled by the user, or an error.
 */
sealed interface PasskeyAuthResult
