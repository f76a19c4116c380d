/*
 * Stateless singleton that counts as both a PasskeyAuthResult and a PasskeyAuthOutcome.
 */
package passkey.auth

data object PasskeyAuthSuccess : PasskeyAuthResult, PasskeyAuthOutcome
