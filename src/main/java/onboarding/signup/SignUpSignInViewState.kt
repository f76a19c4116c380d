/*
 * Parcelable screen state for sign-up/sign-in, rebuilt from each SignupResult. withResult routes
 * each result type to a reducer, which returns a copy with only some fields changed. The auth
 * mode, progress flag and event fields are the parts the reducers touch.
 */
package onboarding.signup

import android.os.Parcelable
import app.model2.Country
import app.onboarding.signup.SignupResult
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateUnitEvent
import io.brarorix.pie.onboarding.ui.old.signup.AuthType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every property type
 * must be one it can write.
 */
@Parcelize
data class SignUpSignInViewState(
    val authType: AuthType,
    val shouldAnimateLayoutChanges: Boolean,
    val shouldRefreshForm: ViewStateUnitEvent?,
    val countries: List<Country>,
    val inProgress: Boolean,
    val authSuccess: ViewStateEvent<AuthType>?,
    val error: ViewStateErrorEvent?
) : ViewStateResult<SignupResult>, Parcelable {

    /**
     * The when has no else branch and is still a complete expression, so a new SignupResult
     * subtype needs a branch here before this compiles.
     */
    override fun withResult(result: SignupResult): ViewStateResult<SignupResult> {
        return when (result) {
            is SignupResult.InitDataResult -> reduceCountries(result)
            is SignupResult.ResetResult -> reduceReset(result)
            is SignupResult.AuthTypeResult -> reduceAuthTypeChanged(
                result
            )
            is SignupResult.BackResult -> reduceRefreshForm(result)
            is SignupResult.AuthSuccessResult -> reduceAuthSuccess(
                result
            )
            is SignupResult.LoadingResult -> reduceAnimationEnabled(result)
            is SignupResult.ErrorResult -> reduceError(result)
        }
    }

    /**
     * Finished means no request is running; for example, it is false after LoadingResult and true
     * after AuthSuccessResult or ErrorResult.
     */
    override fun isFinished(): Boolean {
        return !inProgress
    }

    private fun reduceAuthSuccess(result: SignupResult.AuthSuccessResult): SignUpSignInViewState {
        return copy(
            inProgress = false,
            authSuccess = ViewStateEvent(result.authType),
            error = null
        )
    }

    /**
     * A mode change keeps inProgress and error but sets a fresh form-refresh event.
     */
    private fun reduceAuthTypeChanged(result: SignupResult.AuthTypeResult): SignUpSignInViewState {
        return copy(
            authType = result.type,
            shouldAnimateLayoutChanges = result.shouldAnimateLayoutChanges,
            shouldRefreshForm = ViewStateUnitEvent()
        )
    }

    /**
     * Clearing authSuccess means a failure never sits next to an earlier success event.
     */
    private fun reduceError(result: SignupResult.ErrorResult): SignUpSignInViewState {
        return copy(inProgress = false, authSuccess = null, error = ViewStateErrorEvent(result.t))
    }

    /**
     * Going back stops progress and refreshes the form without changing authType.
     */
    private fun reduceRefreshForm(result: SignupResult.BackResult): SignUpSignInViewState {
        return copy(
            shouldAnimateLayoutChanges = false,
            shouldRefreshForm = ViewStateUnitEvent(),
            inProgress = false,
            error = null
        )
    }

    /**
     * Sets the loading state and drops any earlier success or error.
     */
    private fun reduceAnimationEnabled(result: SignupResult.LoadingResult): SignUpSignInViewState {
        return copy(inProgress = true, authSuccess = null, error = null)
    }

    /**
     * Loading countries also refreshes the form so it can use the new list.
     */
    private fun reduceCountries(result: SignupResult.InitDataResult): SignUpSignInViewState {
        return copy(
            shouldRefreshForm = ViewStateUnitEvent(),
            countries = result.countries,
            inProgress = false,
            error = null
        )
    }

    /**
     * Turns off animation only; every other field is kept.
     */
    private fun reduceReset(result: SignupResult.ResetResult): SignUpSignInViewState {
        return copy(shouldAnimateLayoutChanges = false)
    }

    companion object {
        /**
         * Starts in sign-up mode, unanimated, with no countries, nothing in progress and no
         * events.
         */
        fun createDefault(): SignUpSignInViewState {
            return SignUpSignInViewState(AuthType.SIGN_UP, false, null, emptyList(), false, null, null)
        }
    }


}
