/*
 * Runs the onboarding sign-in and sign-up screen: the composable content draws AuthView from the
 * view model's state and routes each user action to an AuthViewModel method, a Google SSO launcher
 * or a passkey callback. The view model reports results on its events flow, which collectEvents
 * maps to navigation after success or to message dialogs after failure. Each time the fragment
 * starts, a stored reset-password deep link is consumed and its token passed to the view model.
 */
package io.brarorix.pie.onboarding.ui.auth

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.SsoError
import app.ui.base.BaseComposeFragment
import app.onboarding.card.SignUpWithPasskeyParams
import app.deeplink.DeepLink.ResetPassword as ResetPasswordDeepLink
import app.deeplink.DeepLinkStore
import app.deeplink.DeepLinkType
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.onboarding.ui.OnboardingActivity
import logging2.LoggerProvider
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import passkey.auth.PasskeyAuthErrorType
import registration.EmailVerifier
import app.sso3.SsoProviderFactory
import staticdata.Loader
import strings.ResetPasswordStrings

internal class AuthFragment : BaseComposeFragment() {

    /**
     * Lazy because requireActivity() throws until the fragment is attached; the view model factory
     * below reads this value when the view model is first created.
     */
    private val emailVerifier: EmailVerifier by lazy { getKoin().get { parametersOf(requireActivity()) } }
    private val viewModel: AuthViewModel by viewModel { parametersOf(emailVerifier) }
    /**
     * Resolved eagerly at construction, and it must stay declared above ssoLaunch, which reads it
     * during the same initialization.
     */
    private val ssoProviderFactory: SsoProviderFactory = getKoin().get { parametersOf(this) }
    private val loader: Loader by lazy { getKoin().get<Loader>() }
    private val deepLinkStore: DeepLinkStore by lazy { getKoin().get<DeepLinkStore>() }

    /**
     * The callbacks read here are initialized later in the class; this is safe only because the
     * lambda runs after construction.
     */
    override val content: @Composable () -> Unit = {
        val state = viewModel.viewState.collectAsStateWithLifecycle()
        AuthView(
            viewState = state.value,
            onEmailChange = passkeySignInCallback,
            onSignUpWithPasskey = passkeySignUpCallback,
            onWelcomeAction = ssoLaunch,
            onSignInClick = viewModel::singInWithPassword,
            onSignUpClick = viewModel::submitSignUp,
            onForgotPasswordClick = viewModel::sendRestPasswordLink,
            onResetPasswordClick = viewModel::resetPassword,
            onCountrySelected = viewModel::startCountryOriginAuth,
            onAuthStepChange = viewModel::setAuthStep,
        )
    }

    /**
     * Null when the factory returns no Google authenticator, so AuthView receives no welcome
     * action; otherwise each call starts a fresh token request.
     */
    private val ssoLaunch: (() -> Unit)? = ssoProviderFactory.create(SSOProvider.GOOGLE)?.let { authenticator ->
        {
            authenticator.requestToken(
                onSuccess = { _, token -> viewModel.signInWithGoogleSSO(token.token) },
                onFailure = {
                    showMessageDialog(
                        ResetPasswordStrings.unknownTitle,
                        ResetPasswordStrings.unknownMessage
                    )
                }
            )
        }
    }

    /**
     * Null when emailVerifier is disabled, so AuthView gets no email-change handler and passkey
     * sign-in is not triggered from email input.
     */
    private val passkeySignInCallback: ((String) -> Unit)? by lazy {
        if (emailVerifier.isEnabled()) {
            { email -> viewModel.signInWithPasskey(email) }
        } else {
            null
        }
    }

    private val passkeySignUpCallback: ((SignUpWithPasskeyParams) -> Unit)? by lazy {
        if (emailVerifier.isEnabled()) {
            { params -> viewModel.setAuthStep(AuthStep.SelectCountry(SignUpMethod.Passkey(params))) }
        } else {
            null
        }
    }

    override suspend fun collectEvents() {
        // Suspends for as long as the events flow stays active, handling each result in the order
        // it is emitted.
        viewModel.events.collect { result ->
            when (result) {
                is AuthResult.GenericError -> handleError(result.throwable)
                is AuthResult.AuthSuccess -> {
                    onAuthSuccess()
                }

                is AuthResult.GoogleSSOError -> handleSsoError(result.error)
                is AuthResult.PasskeyAuthError -> handlePasskeyError(result.error)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so a link stored while the fragment was stopped is picked up on
        // return.
        checkResetPasswordLink()
    }

    private fun checkResetPasswordLink() {
        // The nullable cast lets a missing link through as null, which returns early, but a stored
        // link of a different class throws ClassCastException.
        val link = deepLinkStore.consume(DeepLinkType.RESET_PASSWORD) as ResetPasswordDeepLink?
            ?: return

        viewModel.submitGoogleToken(link.token)
    }

    private fun onAuthSuccess() {
        // Sits outside the try, so the static data load is queued even when navigation fails.
        loader.enqueueOneTimeLoad()

        // If the host activity is not OnboardingActivity the cast fails, the error is logged and
        // no navigation happens.
        try {
            (requireActivity() as OnboardingActivity).navigateAndFinish()
        } catch (e: ClassCastException) {
            LoggerProvider.getLogger().logError(e)
        }
    }

    private fun handleSsoError(error: SsoError) {
        when (error) {
            SsoError.UNCONFIRMED_ACCOUNT_EXISTS_ERROR -> {
                showMessageDialog(
                    ResetPasswordStrings.unconfirmedTitle,
                    ResetPasswordStrings.unconfirmedMessage
                )
            }

            SsoError.NEW_USER_MISSING_COUNTRY_OF_RESIDENCE_ERROR -> {
                // No dialog for this error
            }

            SsoError.TOKEN_VERIFICATION_ERROR -> {
                showMessageDialog(
                    ResetPasswordStrings.tokenTitle,
                    ResetPasswordStrings.tokenMessage
                )
            }

            SsoError.UNKNOWN_ERROR -> {
                showMessageDialog(
                    ResetPasswordStrings.unknownTitle,
                    ResetPasswordStrings.unknownMessage
                )
            }
        }
    }

    private fun handlePasskeyError(error: PasskeyAuthErrorType) {
        when (error) {
            // All four passkey error types lead to the same generic unknown-error dialog.
            PasskeyAuthErrorType.SIGN_IN_CHALLENGE_NOT_CREATED,
            PasskeyAuthErrorType.SIGN_UP_CHALLENGE_NOT_CREATED,
            PasskeyAuthErrorType.UNSUPPORTED_DEVICE,
            PasskeyAuthErrorType.UNKNOWN_ERROR,
                -> {
                showMessageDialog(
                    ResetPasswordStrings.unknownTitle,
                    ResetPasswordStrings.unknownMessage
                )
            }
        }
    }

}
