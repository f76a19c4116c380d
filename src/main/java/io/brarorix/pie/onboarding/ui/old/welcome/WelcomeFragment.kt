/*
 * The fragment runs a welcome screen offering email sign-up or Google sign-in. onViewCreated wires
 * the buttons, and onStart subscribes render to the WelcomeViewModel state. render reacts to
 * one-shot events in that state: a successful sign-in fires analytics, queues a one-time load and
 * finishes OnboardingActivity; a missing-country error moves to the country-of-residence screen
 * with the provider and token; other SSO errors show dialogs. The view binding is taken from the
 * fragment's view and cleared after the view is destroyed.
 */
package io.brarorix.pie.onboarding.ui.old.welcome

import app.analytics2.AuthenticationEvents
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.base.LayoutFragment
import app.viewbinding.ViewBindingProperty
import app.dialog.GenericAnimatedDialog.DialogType
import app.auth.SsoError
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.sso.SSOToken
import io.brarorix.pie.onboarding.R
import io.brarorix.pie.onboarding.databinding.FragmentWelcomeBinding
import io.brarorix.pie.onboarding.ui.OnboardingActivity
import app.lifecycle.ActionLifecycleObserver
import app.lifecycle.addTo
import logging2.LoggerProvider
import app.ui2.navigateSafely
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import app.sso2.SsoAuthenticator
import app.sso3.SsoProviderFactory
import staticdata.Loader
import app.ui.BindingMode
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import app.ui.ViewBindingCreator
import app.welcome.WelcomeViewModel
import app.welcome.WelcomeViewState

class WelcomeFragment : LayoutFragment(R.layout.fragment_welcome) {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * The when runs on the constant BindingMode.BIND, so the first branch is always taken and the
     * binding comes from requireView(). It is only usable between onViewCreated and view
     * destruction.
     */
    private val creator: ViewBindingCreator<Fragment, FragmentWelcomeBinding> = when (BindingMode.BIND) {
        BindingMode.BIND -> ViewBindingFromView(FragmentWelcomeBinding::class) { it.requireView() }
        BindingMode.INFLATE -> ViewBindingInflater(FragmentWelcomeBinding::class) { it.layoutInflater }
    }

    /**
     * The callback registers an observer on the view lifecycle, so the cached binding is dropped
     * with the destroyed view hierarchy instead of outliving it.
     */
    private val bindingDelegate =
        ViewBindingProperty<Fragment, FragmentWelcomeBinding>(creator) { property ->
            viewLifecycleOwner.lifecycle.addObserver(
                ActionLifecycleObserver(
                    // The binding is cleared on the main thread after the lifecycle callback returns
                    onDestroyAction = {
                        handler.post {
                            property.clearBinding()
                        }
                    }
                )
            )
        }

    private val binding by bindingDelegate

    private val viewModel: WelcomeViewModel by viewModels()

    /**
     * Unlike the two lazy fields below, this is resolved from Koin when the fragment is
     * constructed, with the fragment passed as the factory parameter.
     */
    private val authTracker: SsoProviderFactory = get { parametersOf(this) }

    private val ssoHelper: AuthenticationEvents by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    private val authRepository: Loader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    /**
     * Back on this screen finishes the whole host activity rather than popping a destination, and
     * returning true reports the back press as handled.
     */
    override fun canNavigateBack(): Boolean {
        requireActivity().finish()
        return true
    }

    override fun onStart() {
        super.onStart()
        // The subscription handle is attached to lifecycleObserver through addTo.
        viewModel.observeState(::render).addTo(lifecycleObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContinueButtons()
    }

    private fun bindContinueButtons() = binding.run {
        continueEmailButton.setOnClickListener {
            onEmailContinueClicked()
        }
        // Only GOOGLE gets a button; every other provider falls into the empty else branch.
        SSOProvider.entries.forEach { provider ->
            when (provider) {
                SSOProvider.GOOGLE -> {
                    val authenticator = authTracker.create(provider)
                    // The button is hidden when the factory returns no authenticator. The listener
                    // is still set, but onProviderClicked does nothing for null.
                    continueGoogleButton.isGone = authenticator == null
                    continueGoogleButton.setOnClickListener { onProviderClicked(authenticator) }
                }

                else -> {}
            }
        }
    }

    private fun onProviderClicked(authenticator: SsoAuthenticator?) {
        // A token goes to the view model, whose resulting state comes back through render; any
        // failure shows the generic error dialog.
        authenticator?.requestToken(
            onSuccess = { provider, token ->
                viewModel.signInWithProvider(provider, token)
            },
            onFailure = { showUnknownError() }
        )
    }

    private fun onEmailContinueClicked() {
        navController.navigateSafely(
            WelcomeDirections.actionWelcomeToSignUpSignIn()
        )
    }

    private fun finishOnboardingActivity() {
        // If the host is not OnboardingActivity, the cast throws, the exception is only logged,
        // and the user stays on this screen.
        try {
            (requireActivity() as OnboardingActivity).navigateAndFinish()
        } catch (cce: ClassCastException) {
            LoggerProvider.getLogger().logError(cce)
        }
    }

    private fun launchSsoFlow(
        type: SSOProvider,
        token: SSOToken
    ) {
        navController.navigateSafely(
            directions = WelcomeDirections.actionWelcomeToCountryOfResidence(type, token)
        )
    }

    /**
     * Each event is wrapped so that handleIfNotConsumed runs it once, which keeps a re-render of
     * the same state from repeating navigation or dialogs.
     */
    private fun render(viewState: WelcomeViewState): Unit? {
        setHostFlag(viewState.inProgress)
        // Analytics and the one-time load are queued before the activity finishes.
        viewState.signInSuccess?.handleIfNotConsumed {
            ssoHelper.onSignInWithGoogle()
            authRepository.enqueueOneTimeLoad()
            finishOnboardingActivity()
        }
        // Each branch yields a dialog type, or null for the missing-country case, and only
        // non-null results are passed to showDialog.
        viewState.customError?.handleIfNotConsumed { error ->
            when (error) {
                // This needs both values from the state. For example, GOOGLE with a token
                // navigates on, while a null token is logged and sent to handleError instead.
                SsoError.NEW_USER_MISSING_COUNTRY_OF_RESIDENCE_ERROR -> {
                    val provider = viewState.ssoProvider
                    val token = viewState.token
                    if (provider != null && token != null) {
                        launchSsoFlow(provider, token)
                    } else {
                        LoggerProvider.getLogger().logDebug(
                            "Both values should not be null.\n" +
                                    "SSO provider: $provider, " +
                                    "Token: ${viewState.token}."
                        )
                        handleError()
                    }
                    null  // A special case, no need for popup.
                }

                SsoError.UNCONFIRMED_ACCOUNT_EXISTS_ERROR ->
                    DialogType.GeneralError(
                        title = getString(R.string.sso_unconfirmed_account_title),
                        message = getString(R.string.sso_unconfirmed_account_message),
                        iconResId = R.drawable.ic_error
                    )

                SsoError.TOKEN_VERIFICATION_ERROR ->
                    DialogType.GeneralError(
                        title = getString(R.string.sso_token_error_title),
                        message = getString(R.string.sso_token_error_message),
                        iconResId = R.drawable.ic_error
                    )

                SsoError.UNKNOWN_ERROR ->
                    DialogType.GeneralError(
                        title = getString(R.string.generic_error_title),
                        message = getString(R.string.generic_error_message)
                    )
            }
                ?.let(::showDialog)
        }
        // render's return value is the result of this last handler, or null when there is no
        // unconsumed error.
        return viewState.error?.handleIfNotConsumed { handleError(it) }
    }

    /**
     * This shows the same dialog as UNKNOWN_ERROR in render, used when the SSO token request fails
     * before reaching the view model.
     */
    private fun showUnknownError() {
        showDialog(
            DialogType.GeneralError(
                title = getString(R.string.generic_error_title),
                message = getString(R.string.generic_error_message)
            )
        )
    }
}
