/*
 * User actions for the reset-password screen: dismiss, or submit an email address.
 */
package app.resetpassword

import app.viewstate.Action

sealed class ResetPasswordAction : Action {
    object Dismiss : ResetPasswordAction()
    data class ResetPasswordNotificationAction(val email: String) : ResetPasswordAction()
}
