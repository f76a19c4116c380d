/*
 * Defines the inputs the signup flow accepts: load initial data, switch auth type with an
 * animation flag, submit credentials for an auth type, reset, and back.
 */
package app.onboarding.signup

import app.viewstate.Action
import io.brarorix.pie.onboarding.ui.old.signup.AuthType
import onboarding.signup.Credentials

sealed class SignupAction : Action {
    object LoadInitDataAction : SignupAction()
    data class AuthTypeAction(val type: AuthType, val shouldAnimateLayoutChanges: Boolean) : SignupAction()
    data class SubmitAction(val credentials: Credentials, val type: AuthType) : SignupAction()
    object ResetAction : SignupAction()
    object BackAction : SignupAction()
}
