/*
 * Welcome-screen view model that turns an SSO provider and token into a SignInAction dispatch. It
 * hands BaseViewModel the SavedStateHandle, a SignInViewModel and WelcomeViewState's initial
 * state.
 */
package app.welcome

import androidx.lifecycle.SavedStateHandle
import app.viewstate.BaseViewModel
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.sso.SSOToken
import signin.SignInAction
import signin.SignInResult
import signin.SignInViewModel

class WelcomeViewModel(savedStateHandle: SavedStateHandle)
    : BaseViewModel<SignInAction, SignInResult, WelcomeViewState>(
    savedStateHandle,
    SignInViewModel(),
    WelcomeViewState.initialState()
    ) {

    fun signInWithProvider(type: SSOProvider, token: SSOToken) {
        dispatch(SignInAction.SignInWithSSOAction(type, token))
    }
}
