package io.brarorix.pie.onboarding.ui.old.signup

import analytics.GoogleAnalytics
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.LayoutFragment
import base.showError
import deeplink.DeepLink
import app.deeplink.DeepLinkStore
import app.deeplink.DeepLinkType
import io.brarorix.pie.onboarding.databinding.FragmentSignupSigninBinding
import io.brarorix.pie.onboarding.ui.OnboardingActivity
import java.util.concurrent.atomic.AtomicBoolean
import layout.OnboardingLayoutIds
import lifecycle.addTo
import staticdata.Loader
import logging2.LoggerProvider
import org.koin.android.ext.android.inject
import routing.Router
import selector.toSortedSelectorItems
import onboarding.signup.SignUpSignInFragmentArgs
import onboarding.signup.SignUpSignInViewModel
import onboarding.signup.SignUpSignInViewState
import signup.applyMode
import ui.navigateSafely
import ui.toggleVisibilityAnimated
import viewbinding.viewBinding

class SignUpSignInFragment : LayoutFragment(OnboardingLayoutIds.SIGN_UP_SIGN_IN) {

	private val binding by viewBinding<FragmentSignupSigninBinding>()

	private val viewModel by viewModels<SignUpSignInViewModel>()

	private val args by navArgs<SignUpSignInFragmentArgs>()

	private var started = AtomicBoolean(false)

	private val credentialStore by inject<DeepLinkStore>()

	private val analytics by inject<GoogleAnalytics>()

	private val router by inject<Router>()

	private val loader by inject<Loader>()

	private fun setupViews() = with(binding) {
		header.setOnBackPressedListener { handleBackPress() }

		form.setListeners(
			onAuthTypeSelected = { type -> viewModel.selectAuthTypeWithAnimation(type) },
			onResetPasswordClicked = { openPasswordReset() },
			onRetryClicked = { viewModel.onCloseClicked() },
			onSignIn = {
				router.trackScreen(this@SignUpSignInFragment.javaClass)
				countrySearchView.hideSearch()
			},
			onSubmit = { viewModel.submitCredentials(it) }
		)

		countrySearchView.setOnCountrySelectedListener(form::setCountry)

		// Prefills the email from a stored email deep link; with no link the field is left
		// unchanged.
		val emailLink = credentialStore.consume(DeepLinkType.EMAIL) as DeepLink.Email?

		emailLink?.let {
			form.email = it.email
		}
	}

	private fun finishOnboarding() {
		// If the host is not OnboardingActivity, the cast failure is only logged and the fragment
		// stays on screen.
		try {
			val activity = requireActivity() as OnboardingActivity
			activity.navigateAndFinish()
		} catch (e: ClassCastException) {
			LoggerProvider.getLogger().logError(e)
		}
	}

	private fun openPasswordReset() {
		val direction = SignUpSignInDirections.actionToPasswordReset(binding.form.email)
		navigateSafely(navController, direction)
	}

	private fun render(viewState: SignUpSignInViewState) = with(viewState) {
		showProgress = isInProgress
		binding.countrySearchView.setItems(toSortedSelectorItems(countries))

		// These events are meant to run once, so rendering the same state again on the next
		// subscription does not repeat them.
		shouldRefreshForm?.handleIfNotConsumed {
			// The transition has to start before applyMode so that the layout changes it makes are
			// animated.
			if (viewState.shouldAnimateLayoutChanges) {
				TransitionManager.beginDelayedTransition(binding.root)
			}

			binding.applyMode(authType, viewState.shouldAnimateLayoutChanges)
		}

		authSuccess?.handleIfNotConsumed { authType ->
			binding.form.disableButtons()

			// Other auth types send no analytics event.
			if (authType == AuthType.SIGN_IN) {
				analytics.onSignInWithEmail()
			} else if (authType == AuthType.SIGN_UP) {
				analytics.onSignUpWithEmail()
			}

			binding.container.toggleVisibilityAnimated(false)
			loader.hide()
			finishOnboarding()
		}

		error?.handleIfNotConsumed { showError(it) }
	}

	override fun onStart() {
		super.onStart()
		viewModel.subscribe(::render).addTo(lifecycleObserver)
		viewModel.onRetryClicked()

		// onStart runs after every stop, so this guard keeps the initial auth type from
		// overwriting the user's choice. Without an argument it defaults to SIGN_UP.
		if (!started.getAndSet(true)) {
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
