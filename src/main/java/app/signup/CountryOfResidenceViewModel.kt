/*
 * Turns screen events into sign-up actions, starting from the empty view state.
 */
package app.signup

import androidx.lifecycle.SavedStateHandle
import app.model2.Country
import app.viewstate.BaseViewModel
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.sso.SSOToken
import signup.SignUpAction
import signup.SignUpResult
import signup.SignUpViewModel

class CountryOfResidenceViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<SignUpAction, SignUpResult, CountryOfResidenceViewState>(
    savedStateHandle,
    SignUpViewModel(),
    CountryOfResidenceViewState.empty()
) {

    fun onSsoLogin(type: SSOProvider, idToken: SSOToken) {
        // With no country selected the SSO login is dropped silently. Otherwise the selected
        // country's iso3Code is sent along with the token.
        state.selectedCountry?.apply {
            dispatch(SignUpAction.SignUpWithSSOAction(type, idToken, iso3Code))
        }
    }

    /**
     * Null is accepted and dispatched as is.
     */
    fun selectCountry(country: Country?) {
        dispatch(SignUpAction.SelectCountryAction(country))
    }

    fun onConfirm(){
        dispatch(SignUpAction.InitAction)
    }
}
