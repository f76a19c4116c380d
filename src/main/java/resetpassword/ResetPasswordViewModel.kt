/*
 * Gives the reset-password screen two entry points that dispatch actions to the base view model:
 * start sends the initial action, and submit sends both password fields together with the token.
 */
package resetpassword

import androidx.lifecycle.SavedStateHandle
import app.viewstate.BaseViewModel
import resetpassword2.ResetPasswordAction
import resetpassword2.ResetPasswordViewModel as ResetPasswordProcessor
import resetpassword2.ResetPasswordResult

class ResetPasswordViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<ResetPasswordAction, ResetPasswordResult, ResetPasswordViewState>(
    savedStateHandle,
    ResetPasswordProcessor(),
    ResetPasswordViewState.initial()
) {

    fun start() {
        dispatch(ResetPasswordAction.InitialAction)
    }

    fun submit(password : String, passwordConfirmation : String, token : String) {
        dispatch(ResetPasswordAction.ResetAction(password, passwordConfirmation, token))
    }
}
