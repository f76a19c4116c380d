/*
 * Runs the sign-in, sign-up and password-reset flow as an MVI view model. Each public entry point
 * checks its input, launches a named coroutine, marks an action in progress on the view state, and
 * calls one dependency. It then either moves the state to another AuthStep or emits an AuthResult
 * event. All three sign-up routes (password, passkey, Google SSO) first pass through a
 * SelectCountry step, whose country list setAuthStep loads on demand. startCountryOriginAuth then
 * sends the chosen SignUpMethod and country to the matching private sign-up routine.
 */
package io.brarorix.pie.onboarding.ui.auth

import androidx.lifecycle.SavedStateHandle
import app.core.CountryListSupplier
import app.core.CredentialsSubmitter
import app.core.ProcessStripePaymentUseCase
import app.core.ProofSubmitter
import app.core.SsoSignInUseCase
import app.core.SsoTokenProviderUseCase
import app.core.StringConsumer
import app.auth.SsoAuthResult
import app.auth.SsoError
import app.mvi.MviViewModel
import app.model2.Country
import app.onboarding.card.SelectCountryParams
import app.onboarding.card.SignUpWithPasskeyParams
import app.signin.SignInParams
import auth.resetpassword.ForgotPasswordParams
import auth.resetpassword.ResetPasswordParams
import auth3.AuthAction
import auth3.isUnset
import auth3.reset
import auth3.toCountrySummaryState
import auth3.toSummaryState
import auth3.withAction
import auth3.withAuthStep
import auth3.withCountries
import io.brarorix.pie.common.domain.model.sso.SSOToken
import kotlinx.coroutines.CancellationException
import logging2.LoggerProvider
import onboarding.signup2.SignUpParams
import org.koin.core.component.inject
import passkey.auth.PasskeyAuthCanceledByTheUser
import passkey.auth.PasskeyAuthError
import passkey.auth.PasskeyAuthRequiresSignUp
import passkey.auth.PasskeyAuthSuccess
import registration.EmailVerifier

/**
 * Only passkeyAuthenticator comes through the constructor; the remaining dependencies are resolved
 * from Koin.
 */
class AuthViewModel(
    savedStateHandle: SavedStateHandle,
    private val passkeyAuthenticator: EmailVerifier,
) :
    MviViewModel<AuthViewState, AuthResult>(savedStateHandle, AuthViewState()) {

    /**
     * Each `by inject()` property resolves its dependency on first access. The property names do
     * not follow the injected types, so the call sites are the guide: this one supplies the
     * country list in setAuthStep.
     */
    private val sessionRepository: CountryListSupplier by inject()
    private val signUpRepository: ProcessStripePaymentUseCase by inject()
    private val passkeyRepository: CredentialsSubmitter by inject()
    private val countryRepository: StringConsumer by inject()
    private val ssoRepository: ProofSubmitter by inject()
    private val authRepository: SsoSignInUseCase by inject()
    private val resetRepository: SsoTokenProviderUseCase by inject()

    fun startCountryOriginAuth(
        countryParams: SelectCountryParams,
        origin: SignUpMethod,
    ) {
        // Two guards must both pass: a null country returns at once, and hasCountry() must also
        // hold. Otherwise nothing is launched and the state is unchanged.
        val country = countryParams.country ?: return
        if (!countryParams.hasCountry()) return
        // Each origin carries the credentials gathered before the country step, and they are
        // forwarded together with the selected country.
        when (origin) {
            is SignUpMethod.Password -> {
                singUpWithPassword(origin.signUpParams, country)
            }

            is SignUpMethod.Passkey -> {
                signUpWithPasskey(origin.signUpWithPasskeyParams, country)
            }

            is SignUpMethod.GoogleSso -> {
                signUpWithGoogleSSO(origin.ssoToken, country)
            }
        }
    }


    /**
     * Moves to the ResetPassword step carrying the token. Because this goes through setAuthStep,
     * no country load happens for this step.
     */
    fun submitGoogleToken(token: String) = setAuthStep(AuthStep.ResetPassword(token))


    /**
     * Password sign-up does not submit here. It wraps the params in SignUpMethod.Password and
     * routes to country selection, and startCountryOriginAuth unwraps them later.
     */
    fun submitSignUp(signUpParams: SignUpParams) {
        setAuthStep(AuthStep.SelectCountry(SignUpMethod.Password(signUpParams)))
    }

    fun resetPassword(
        resetPasswordParams: ResetPasswordParams,
        token: String,
    ) {
        // Invalid params return without launching, so no action is marked in progress.
        if (!resetPasswordParams.isSubmittable()) {
            return
        }

        launch("resetPassword") {
            reduce { withAction(AuthAction.AUTH_WITH_PASSWORD) }
            ssoRepository.invoke(
                resetPasswordParams.password,
                resetPasswordParams.passwordConfirmation,
                token
            )
            // The SignIn step, with an empty string argument, is reached only after the submit
            // call above returns normally.
            reduce { withAuthStep(AuthStep.SignIn("")) }
        }
    }

    fun sendRestPasswordLink(forgotPasswordParams: ForgotPasswordParams) {
        if (!forgotPasswordParams.isEmailValid()) {
            return
        }

        launch("sendRestPasswordLink") {
            reduce { withAction(AuthAction.AUTH_WITH_PASSWORD) }
            countryRepository.invoke(forgotPasswordParams.email)
            // The EmailSent step carries the same email that was submitted.
            reduce { withAuthStep(AuthStep.EmailSent(forgotPasswordParams.email)) }
        }
    }

    /**
     * Example: with countries null or empty, a SelectCountry step sets COUNTRIES_LOAD, fetches the
     * list, stores it and then sets the step. A second SelectCountry call with a non-empty list
     * only sets the step. An empty list triggers another fetch.
     */
    fun setAuthStep(authStep: AuthStep) {
        launch("setAuthStep") {
            // The country list is loaded only when it is not there yet
            if (authStep is AuthStep.SelectCountry)
                if (currentState.countries.isNullOrEmpty()) {
                    reduce { withAction(AuthAction.COUNTRIES_LOAD) }
                    val countries = sessionRepository()
                    reduce { withCountries(countries) }
                }

            reduce { withAuthStep(authStep) }
        }
    }

    fun signInWithGoogleSSO(token: String) {
        launch("signInWithGoogleSSO") {
            reduce { withAction(AuthAction.AUTH_WITH_SSO) }
            // Only the missing-country error continues the flow, by routing to SelectCountry with
            // the token kept in SignUpMethod.GoogleSso. That call launches its own coroutine and
            // does not reset the AUTH_WITH_SSO action.
            when (val result = authRepository(SSOToken(token))) {
                is SsoAuthResult.Failure -> when (result.error) {
                    // A new user has to pick a country of residence before signing up
                    SsoError.NEW_USER_MISSING_COUNTRY_OF_RESIDENCE_ERROR -> {
                        setAuthStep(AuthStep.SelectCountry(SignUpMethod.GoogleSso(ssoToken = token)))
                    }

                    else -> {
                        // Other errors clear the state before the event is emitted. On success
                        // only the event is sent and the state is left as it is.
                        reduce { reset() }
                        sendEvent(AuthResult.GoogleSSOError(result.error))
                    }
                }

                SsoAuthResult.Success -> sendEvent(AuthResult.AuthSuccess)
            }
        }
    }

    fun signInWithPasskey(email: String) {
        launch("signInWithPasskey") {
            reduce { withAction(AuthAction.AUTH_WITH_PASSKEY) }
            // RequiresSignUp and CanceledByTheUser both lead to the passkey sign-up step for the
            // same email. An error emits its event and then resets, the reverse order of the SSO
            // branch.
            val recognitionMode = passkeyAuthenticator.fetchStatus()
            when (recognitionMode) {
                PasskeyAuthRequiresSignUp, PasskeyAuthCanceledByTheUser -> {
                    reduce { withAuthStep(AuthStep.SignUpWithPasskeyStep(email = email)) }
                }

                is PasskeyAuthError -> {
                    sendEvent(AuthResult.PasskeyAuthError(recognitionMode.error))
                    reduce { reset() }
                }

                PasskeyAuthSuccess -> {
                    sendEvent(AuthResult.AuthSuccess)
                }
            }
        }
    }


    fun singInWithPassword(signInParams: SignInParams) {
        if (!signInParams.isValid()) {
            return
        }

        launch("singInWithPassword") {
            reduce { withAction(AuthAction.AUTH_WITH_PASSWORD) }
            // AuthSuccess is sent only once this call returns normally.
            signUpRepository(
                signInParams.toSummaryState()
            )
            sendEvent(AuthResult.AuthSuccess)
        }
    }

    private fun signUpWithGoogleSSO(token: String, country: Country) {
        launch("signUpWithGoogleSSO") {
            reduce { withAction(AuthAction.AUTH_WITH_SSO) }
            // On any failure the state is reset before the error is examined. The missing-country
            // error is only logged and emits no event, because a country was sent with the
            // request.
            when (val result = resetRepository(SSOToken(token), country)) {
                is SsoAuthResult.Failure -> {
                    reduce { reset() }
                    when (result.error) {
                        SsoError.NEW_USER_MISSING_COUNTRY_OF_RESIDENCE_ERROR -> {
                            LoggerProvider.logger.logDebug("Missing country of residence error returned when signing up with Google SSO, it should not happen as country is provided in the request")
                        }

                        else -> sendEvent(AuthResult.GoogleSSOError(result.error))
                    }
                }

                SsoAuthResult.Success -> sendEvent(AuthResult.AuthSuccess)
            }
        }
    }


    private fun signUpWithPasskey(params: SignUpWithPasskeyParams, country: Country) {
        if (!params.hasValidEmail()) {
            return
        }

        launch("signUpWithPasskey") {
            reduce { withAction(AuthAction.AUTH_WITH_PASSKEY) }
            // Results not matched below fall to the else branch and change nothing, so the
            // AUTH_WITH_PASSKEY action stays set.
            when (val result = passkeyAuthenticator.submitEmail(
                params.email,
                country
            )) {
                is PasskeyAuthError -> {
                    sendEvent(AuthResult.PasskeyAuthError(result.error))
                    // After an error the event is emitted first, then the flow returns to the
                    // passkey sign-up step with the same email.
                    reduce { withAuthStep(AuthStep.SignUpWithPasskeyStep(params.email)) }
                }

                PasskeyAuthCanceledByTheUser -> {
                    reduce { withAuthStep(AuthStep.SignUpWithPasskeyStep(params.email)) }
                }

                PasskeyAuthSuccess -> {
                    sendEvent(AuthResult.AuthSuccess)
                }

                else -> Unit
            }
        }
    }


    private fun singUpWithPassword(signUpParams: SignUpParams, country: Country) {
        if (!signUpParams.isValid) return

        launch("singUpWithPassword") {
            // Only this routine catches failures locally. CancellationException is rethrown so
            // coroutine cancellation still propagates. Any other throwable returns the flow to the
            // SignUp step with the entered email and emits GenericError.
            try {
                reduce { withAction(AuthAction.AUTH_WITH_PASSWORD) }
                passkeyRepository(signUpParams.toCountrySummaryState(country))
                sendEvent(AuthResult.AuthSuccess)
            } catch (e: CancellationException) {
                throw e
            } catch (throwable: Throwable) {
                reduce { withAuthStep(AuthStep.SignUp(signUpParams.email)) }
                sendEvent(AuthResult.GenericError(throwable))
            }
        }
    }

    /**
     * The state counts as idle exactly when no action is in progress.
     */
    override fun isIdle(viewState: AuthViewState): Boolean {
        return viewState.actionInProgress.isUnset()
    }

    override suspend fun defaultErrorHandler(
        throwable: Throwable,
        reduce: suspend (AuthViewState.() -> AuthViewState) -> Unit
    ) {
        // The event is emitted before the state is reset.
        sendEvent(AuthResult.GenericError(throwable))
        reduce { reset() }
    }
}
