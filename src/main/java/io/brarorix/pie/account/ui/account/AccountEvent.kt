package io.brarorix.pie.account.ui.account

import app.mvi.UiEvent

/**
 * One-off events sent by AccountViewModel to the account screen.
 */
sealed class AccountEvent : UiEvent {
    data object LogoutSuccess : AccountEvent()
    data object EmailVerificationLinkResend : AccountEvent()
    data class GenericError(val throwable: Throwable) : AccountEvent()
}
