/*
 * Gives the forgot-password screen two commands, dismiss and email submission, that it turns into
 * reset-password actions and hands to the base view model's dispatch, along with a
 * ResetPasswordViewModel and the initial ForgotPasswordViewState.
 */
package forgotpassword

import androidx.lifecycle.SavedStateHandle
import app.resetpassword.ResetPasswordAction
import app.resetpassword.ResetPasswordResult
import app.resetpassword.ResetPasswordViewModel
import app.viewstate.BaseViewModel

class ForgotPasswordViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ResetPasswordAction, ResetPasswordResult, ForgotPasswordViewState>(
    savedStateHandle,
    ResetPasswordViewModel(),
    ForgotPasswordViewState.initialState()
) {
    fun dismiss() {
        dispatch(ResetPasswordAction.Dismiss)
    }

    /**
     * The email is passed on unchanged; checking and trimming it are left to whatever handles the
     * dispatched action.
     */
    fun submitEmail(email: String) {
        dispatch(ResetPasswordAction.ResetPasswordNotificationAction(email))
    }
}
