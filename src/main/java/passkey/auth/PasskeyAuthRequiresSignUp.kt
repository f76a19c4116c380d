/*
 * Singleton result only; unlike success, cancel and error, it is not a PasskeyAuthOutcome.
 */
package passkey.auth

data object PasskeyAuthRequiresSignUp : PasskeyAuthResult
