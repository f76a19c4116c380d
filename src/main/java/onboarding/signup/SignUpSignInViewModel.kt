/*
 * Turns screen callbacks into SignupActions, each passed to BaseViewModel.dispatch. That base
 * class is built with the saved-state handle, a SignupViewModel and the default state. Every
 * method dispatches exactly one action.
 */
package onboarding.signup

import androidx.lifecycle.SavedStateHandle
import app.onboarding.signup.SignupAction
import app.onboarding.signup.SignupResult
import app.onboarding.signup.SignupViewModel
import app.viewstate.BaseViewModel
import io.brarorix.pie.onboarding.ui.old.signup.AuthType

/**
 * Turns sign-up/sign-in user actions into [SignupAction]s for [SignUpSignInViewState].
 */

class SignUpSignInViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel<SignupAction, SignupResult, SignUpSignInViewState>(
        savedStateHandle, SignupViewModel(), SignUpSignInViewState.createDefault()
    ) {

    /**
     * Differs from selectAuthType only in the flag, which is true here so the mode change is
     * animated.
     */
    fun selectAuthTypeAnimated(type: AuthType) {
        dispatch(SignupAction.AuthTypeAction(type, true))
    }

    fun selectAuthType(type: AuthType) {
        dispatch(SignupAction.AuthTypeAction(type, false))
    }

    /**
     * A submit click dispatches only ResetAction; credentials are sent through submitCredentials.
     */
    fun onSubmitClicked() {
        dispatch(SignupAction.ResetAction)
    }

    fun onCloseClicked() {
        dispatch(SignupAction.BackAction)
    }

    /**
     * Retrying reloads the initial data, such as the country list.
     */
    fun onRetryClicked() {
        dispatch(SignupAction.LoadInitDataAction)
    }

    /**
     * The mode is read from the current state, so whichever type was selected last decides between
     * sign-up and sign-in.
     */
    fun submitCredentials(credentials: Credentials) {
        dispatch(SignupAction.SubmitAction(credentials, state.authType))
    }
}
