package io.brarorix.pie.onboarding.ui.auth

import app.model2.Country
import app.mvi.ViewState
import auth3.AuthAction
import kotlinx.parcelize.Parcelize

/**
 * State of the auth screen: the current step, the countries for the country picker (null until
 * loaded) and the action in progress, if any.
 */
@Parcelize
data class AuthViewState(
    val authStep: AuthStep = AuthStep.Welcome,
    val countries: List<Country>? = null,
    val actionInProgress: AuthAction? = null,
) : ViewState
