/*
 * Outcomes of an authentication attempt, sent as UI events: success, or an error holding its
 * passkey, Google SSO or generic cause.
 */
package io.brarorix.pie.onboarding.ui.auth

import app.auth.SsoError
import app.mvi.UiEvent
import passkey.auth.PasskeyAuthErrorType

sealed class AuthResult : UiEvent {
    data object AuthSuccess : AuthResult()
    data class PasskeyAuthError(val error: PasskeyAuthErrorType) : AuthResult()
    data class GoogleSSOError(val error: SsoError) : AuthResult()
    data class GenericError(val throwable: Throwable?) : AuthResult()
}
