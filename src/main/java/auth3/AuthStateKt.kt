/*
 * Builds updated copies of AuthViewState and maps sign-in and sign-up params to credential
 * objects, with each public extension delegating to a private helper of the same shape. Setting an
 * auth step or a country list also clears actionInProgress, so applying either result ends
 * whatever action was marked running. withAction marks an action as running, and reset clears it
 * without changing anything else.
 */
package auth3

import app.account.SignInCredentials
import app.account.SignUpCredentials
import app.model2.Country
import app.signin.SignInParams
import io.brarorix.pie.onboarding.ui.auth.AuthStep
import io.brarorix.pie.onboarding.ui.auth.AuthViewState
import onboarding.signup2.SignUpParams

fun AuthViewState.withAuthStep(authStep: AuthStep): AuthViewState {
    return applyAuthStep(this, authStep)
}

fun AuthViewState.withCountries(countries: List<Country>): AuthViewState {
    return applyCountries(this, countries)
}

fun AuthViewState.withAction(action: AuthAction): AuthViewState {
    return applyAction(this, action)
}

fun AuthViewState.reset(): AuthViewState {
    return applyReset(this)
}

fun SignInParams.toSummaryState(): SignInCredentials {
    return toSummary(this)
}

fun SignUpParams.toCountrySummaryState(country: Country): SignUpCredentials {
    return toCountrySummary(this, country)
}

/**
 * Because actionInProgress is cleared here, a step change needs no separate reset call afterwards.
 */
private fun applyAuthStep(viewState: AuthViewState, authStep: AuthStep): AuthViewState {
    return viewState.copy(
        authStep = authStep,
        actionInProgress = null,
    )
}

private fun applyCountries(viewState: AuthViewState, countries: List<Country>): AuthViewState {
    return viewState.copy(
        countries = countries,
        actionInProgress = null,
    )
}

private fun applyAction(viewState: AuthViewState, action: AuthAction): AuthViewState {
    return viewState.copy(actionInProgress = action)
}

private fun applyReset(viewState: AuthViewState): AuthViewState {
    return viewState.copy(actionInProgress = null)
}

private fun toSummary(params: SignInParams): SignInCredentials {
    return SignInCredentials(
        email = params.email,
        password = params.password,
    )
}

/**
 * Only the country's ISO3 code is taken from the country; the email and password come straight
 * from the params.
 */
private fun toCountrySummary(params: SignUpParams, country: Country): SignUpCredentials {
    return SignUpCredentials(
        email = params.email,
        password = params.password,
        countryCode = country.iso3Code,
    )
}
