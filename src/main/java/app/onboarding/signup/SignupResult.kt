/*
 * Defines the outputs the signup flow emits: loading, loaded countries, a failure, an auth-type
 * change, success for an auth type, reset and back.
 */
package app.onboarding.signup

import app.model2.Country
import app.viewstate.ResultMarker
import io.brarorix.pie.onboarding.ui.old.signup.AuthType

sealed class SignupResult : ResultMarker {
    object LoadingResult : SignupResult()
    data class InitDataResult(val countries: List<Country>) : SignupResult()
    data class ErrorResult(val t: Throwable) : SignupResult()
    /**
     * Mirrors AuthTypeAction's fields, so the type and the animation flag pass through unchanged.
     */
    data class AuthTypeResult(val type: AuthType, val shouldAnimateLayoutChanges: Boolean) : SignupResult()
    data class AuthSuccessResult(val authType: AuthType) : SignupResult()
    object ResetResult : SignupResult()
    object BackResult : SignupResult()
}
