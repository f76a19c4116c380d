/*
 * Shows a combined sign-up and sign-in form, passes user input to a view model and draws the view
 * states it emits. setupViews wires the form and country search callbacks once the view exists,
 * and fills in the email from a stored email deep link. onStart subscribes render to the state and
 * picks the first auth type only on the first start. render handles one-time events for mode
 * changes, successful auth and errors; on success it hands control to the host activity to finish
 * onboarding.
 */
package io.brarorix.pie.onboarding.ui.old.signup

import app.analytics2.AuthenticationEvents
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.LayoutFragment
import app.deeplink.DeepLink
import app.deeplink.DeepLinkStore
import app.deeplink.DeepLinkType
import io.brarorix.pie.onboarding.databinding.FragmentSignupSigninBinding
import io.brarorix.pie.onboarding.ui.OnboardingActivity
import java.util.concurrent.atomic.AtomicBoolean
import onboardingresources.OnboardingLayoutIds
import app.lifecycle.addTo
import staticdata.Loader
import logging2.LoggerProvider
import org.koin.android.ext.android.inject
import analytics2.AnalyticsLogger
import app.selector.toSortedSelectorItems
import onboarding.signup.SignUpSignInFragmentArgs
import onboarding.signup.SignUpSignInViewModel
import onboarding.signup.SignUpSignInViewState
import onboarding.signup.applyMode
import app.ui2.navigateSafely
import app.ui2.toggleVisibilityAnimated
import viewbinding.viewBinding

class SignUpSignInFragment : LayoutFragment(OnboardingLayoutIds.fragmentSignupSignin) {

	private val binding by viewBinding<FragmentSignupSigninBinding>()

	private val viewModel by viewModels<SignUpSignInViewModel>()

	private val args by navArgs<SignUpSignInFragmentArgs>()

	/**
	 * Becomes true on the first onStart, so later restarts keep the current auth type instead of
	 * resetting it from the navigation args.
	 */
	private var started = AtomicBoolean(false)

	private val credentialStore by inject<DeepLinkStore>()

	private val analytics by inject<AuthenticationEvents>()

	private val router by inject<AnalyticsLogger>()

	private val loader by inject<Loader>()

	private fun setupViews() = with(binding) {
		header.setOnBackPressedListener { onBackPressed() }

		form.setListeners(
			onModeChanged = { type -> viewModel.selectAuthTypeAnimated(type) },
			onForgotPassword = { openPasswordReset() },
			onTextChangedListener = { viewModel.onCloseClicked() },
			onCountryInputSelected = {
				router.logListScreen(this@SignUpSignInFragment.javaClass)
				countrySearchView.openSearch()
			},
			onSubmit = { viewModel.submitCredentials(it) }
		)

		countrySearchView.setOnCountrySelected(form::setCountry)

		// A null result casts to null, and the let below is skipped.
		val emailLink = credentialStore.consume(DeepLinkType.EMAIL) as DeepLink.Email?

		emailLink?.let {
			form.setEmail(it.email)
		}
	}

	private fun finishOnboarding() {
		try {
			val activity = requireActivity() as OnboardingActivity
			activity.navigateAndFinish()
		} catch (e: ClassCastException) {
			LoggerProvider.getLogger().logError(e)
		}
	}

	private fun openPasswordReset() {
		// Passes whatever email is currently typed as the argument of the forgot-password
		// destination.
		val direction = SignUpSignInDirections.actionSignUpSignInToForgotPassword(binding.form.getEmail())
		navigateSafely(navController, direction)
	}

	private fun render(viewState: SignUpSignInViewState) = with(viewState) {
		setHostFlag(inProgress)
		binding.countrySearchView.setItems(countries.toSortedSelectorItems())

		// Each event is acted on only while not yet consumed, so drawing the same state again does
		// not repeat the mode change or navigation.
		shouldRefreshForm?.handleIfNotConsumed {
			if (viewState.shouldAnimateLayoutChanges) {
				// Must start before applyMode so the layout changes it makes are animated.
				TransitionManager.beginDelayedTransition(binding.root)
			}

			binding.applyMode(authType, viewState.shouldAnimateLayoutChanges)
		}

		authSuccess?.handleIfNotConsumed { authType ->
			binding.form.disableButtons()

			// Any other auth type logs no analytics event but still finishes onboarding.
			if (authType == AuthType.SIGN_IN) {
				analytics.onSignInWithEmail()
			} else if (authType == AuthType.SIGN_UP) {
				analytics.onSignUpWithEmail()
			}

			binding.container.toggleVisibilityAnimated(false)
			loader.enqueueOneTimeLoad()
			finishOnboarding()
		}

		error?.handleIfNotConsumed { handleError(it) }
	}

	override fun onStart() {
		super.onStart()
		viewModel.observeState(::render).addTo(lifecycleObserver)
		viewModel.onRetryClicked()

		if (!started.getAndSet(true)) {
			// With no authType argument, the form opens in sign-up mode.
			viewModel.selectAuthType(args.authType ?: AuthType.SIGN_UP)
		}
	}

	override fun onStop() {
		viewModel.onSubmitClicked()
		super.onStop()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupViews()
	}
}
