/*
 * Defines the reset password screen's actions: initial setup, and submitting the new password.
 */
package resetpassword2

import app.viewstate.Action

sealed class ResetPasswordAction : Action {
    object InitialAction : ResetPasswordAction()
    data class ResetAction(val password: String, val passwordConfirmation: String, val token: String) : ResetPasswordAction()
}
