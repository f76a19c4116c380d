/*
 * Holds the country-of-residence screen state and reduces each SignUpResult into a new copy.
 * withResult picks a reducer for each result type. Each reducer changes only the fields it names
 * and keeps the rest, so selectedCountry, for example, survives errors and reloads.
 */
package app.signup

import android.os.Parcelable
import app.auth.SsoError
import app.model2.Country
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateUnitEvent
import kotlinx.parcelize.Parcelize
import signup.SignUpResult

@Parcelize
data class CountryOfResidenceViewState(
    val countries: List<Country>,
    val selectedCountry: Country?,
    val inProgress: Boolean,
    val signUpSuccess: ViewStateUnitEvent?,
    val customError: ViewStateEvent<SsoError>?,
    val error: ViewStateErrorEvent?,
) : ViewStateResult<SignUpResult>, Parcelable {

    /**
     * Example: after an IdleResult, inProgress is true and this returns false. A following
     * ErrorResult clears inProgress, so this returns true again.
     */
    override fun isFinished(): Boolean
        = !inProgress

    /**
     * Because the when is used as an expression, it must cover every SignUpResult case, so a new
     * result type needs a branch here.
     */
    override fun withResult(result: SignUpResult): ViewStateResult<SignUpResult> = when (result) {
        is SignUpResult.InitDataResult -> reduceCountrySelected(result)
        is SignUpResult.SelectCountryResult -> reduceCountryChanged(result)
        is SignUpResult.SuccessResult -> reduceSignUpSuccess(result)
        is SignUpResult.IdleResult -> reduceInProgress(result)
        is SignUpResult.SSOErrorResult -> reduceCustomError(result)
        is SignUpResult.ErrorResult -> reduceFailure(result)
    }

    private fun reduceFailure(
        result: SignUpResult.ErrorResult
    ) = copy(
        inProgress = false,
        error = ViewStateErrorEvent(result.t),
        signUpSuccess = null
    )

    /**
     * IdleResult is the only result that sets inProgress to true. customError is not cleared here.
     */
    private fun reduceInProgress(
        result: SignUpResult.IdleResult
    ) = copy(inProgress = true, signUpSuccess = null, error = null)

    private fun reduceCountrySelected(
        result: SignUpResult.InitDataResult
    ) = copy(
        countries = result.countries,
        inProgress = false,
        error = null
    )

    /**
     * Leaves error and signUpSuccess as they were, unlike reduceFailure, which clears
     * signUpSuccess.
     */
    private fun reduceCustomError(
        result: SignUpResult.SSOErrorResult
    ) = copy(
        inProgress = false,
        customError = ViewStateEvent(result.ssoError)
    )

    private fun reduceCountryChanged(
        result: SignUpResult.SelectCountryResult
    ): CountryOfResidenceViewState = copy(selectedCountry = result.country)

    /**
     * inProgress is cleared here, so the state reports the request as finished.
     */
    private fun reduceSignUpSuccess(
        result: SignUpResult.SuccessResult
    ): CountryOfResidenceViewState = copy(
        inProgress = false,
        error = null,
        signUpSuccess = ViewStateUnitEvent()
    )

    companion object {
        // Starts with no countries, no selection and nothing in progress, so isFinished() is true
        // at first.
        fun empty() = CountryOfResidenceViewState(
            emptyList(), null, false, null, null, null
        )
    }
}
