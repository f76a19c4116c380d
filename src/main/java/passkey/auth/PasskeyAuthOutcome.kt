package passkey.auth

/**
 * Outcome of a passkey sign-up: success, canceled by the user, or an error.
 */
sealed interface PasskeyAuthOutcome
