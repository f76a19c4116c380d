/*
 * Lets a user pick a country of residence during single sign-on signup, then starts the SSO login
 * with the provider and ID token taken from the navigation arguments. The view model emits view
 * states that render applies: it sets the host progress flag, refills the searchable country list,
 * shows the current selection and enables Continue only once a country is chosen. One-shot events
 * in the state go through handleIfNotConsumed. Success logs authentication events and hands off to
 * the onboarding activity, SSO errors show a dialog that pops back when dismissed, and other
 * errors go to handleError.
 */
package io.brarorix.pie.onboarding.ui.old.country_of_residence

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import analytics2.AnalyticsLogger
import app.auth.SsoError
import app.analytics2.AuthenticationEvents
import app.lifecycle.addTo
import app.selector.toSortedSelectorItems
import app.signup.CountryOfResidenceFragmentArgs
import app.signup.CountryOfResidenceViewModel
import app.signup.CountryOfResidenceViewState
import app.ui.base.LayoutFragment
import viewbinding.viewBinding
import app.ui2.popBackStackSafely
import app.dialog.GenericAnimatedDialog
import io.brarorix.pie.onboarding.R
import io.brarorix.pie.onboarding.databinding.FragmentCountryOfResidenceBinding
import io.brarorix.pie.onboarding.ui.OnboardingActivity
import logging2.logger
import org.koin.android.ext.android.inject

class CountryOfResidenceFragment
    : LayoutFragment(R.layout.fragment_country_of_residence) {
    private val binding: FragmentCountryOfResidenceBinding by viewBinding()
    private val args by navArgs<CountryOfResidenceFragmentArgs>()
    private val viewModel by viewModels<CountryOfResidenceViewModel>()
    // coordinator and analytics3 are both injected as AuthenticationEvents, and render calls one
    // method on each after a successful signup.
    private val coordinator: AuthenticationEvents by inject()
    private val analytics3: AuthenticationEvents by inject()
    // Despite its name, this is the AnalyticsLogger, used only to log the country list screen.
    private val navigator: AnalyticsLogger by inject()

    private fun bindBackButton() {
        binding.backButton.setOnClickListener {
            navController.popBackStackSafely()
        }
    }

    private fun bindContinueButton() {
        binding.continueButton.setOnClickListener {
            viewModel.onSsoLogin(args.ssoProvider, args.idToken)
        }
    }

    private fun bindSearchViews() {
        // Tapping the selector logs the list screen with this fragment's class and opens the
        // search view.
        binding.countrySelector.onViewSelectedListener = {
            navigator.logListScreen(javaClass)
            binding.countrySearchView.openSearch()
        }
        // A country picked in the search view goes to the view model and comes back as
        // selectedCountry in a later view state.
        binding.countrySearchView.setOnCountrySelected(viewModel::selectCountry)
    }

    private fun openOnboarding() {
        // The cast fails if any other activity hosts this fragment, and then the error is only
        // logged and the user stays on this screen.
        try {
            (requireActivity() as OnboardingActivity).navigateAndFinish()
        } catch (castException: ClassCastException) {
            logger().logError(castException)
        }
    }

    // Returns whatever the generic error block yields, or null when the state carries no error
    // event.
    private fun render(viewState: CountryOfResidenceViewState): Unit? {
        setHostFlag(viewState.inProgress)

        binding.countrySearchView.setItems(viewState.countries.toSortedSelectorItems())
        binding.countrySelector.setTextSilently(viewState.selectedCountry?.name)
        // Continue stays disabled until a country is chosen, so onSsoLogin is only reachable with a
        // selection in place.
        binding.continueButton.isEnabled = viewState.selectedCountry != null

        // On success, both the sign-up and sign-in events are recorded before leaving for
        // onboarding.
        viewState.signUpSuccess?.handleIfNotConsumed {
            coordinator.onSignUpWithGoogle()
            analytics3.onSignInWithGoogle()
            openOnboarding()
        }

        viewState.customError?.handleIfNotConsumed { customError ->
            showDialog(
                type = when (customError) {
                    // The two known SSO errors get their own texts and an error icon, while any
                    // other value gets the generic texts with no icon.
                    SsoError.UNCONFIRMED_ACCOUNT_EXISTS_ERROR -> GenericAnimatedDialog.DialogType.GeneralError(
                        title = getString(R.string.sso_unconfirmed_account_title),
                        message = getString(R.string.sso_unconfirmed_account_message),
                        iconResId = R.drawable.ic_error
                    )
                    SsoError.TOKEN_VERIFICATION_ERROR -> GenericAnimatedDialog.DialogType.GeneralError(
                        title = getString(R.string.sso_token_error_title),
                        message = getString(R.string.sso_token_error_message),
                        iconResId = R.drawable.ic_error
                    )
                    else -> GenericAnimatedDialog.DialogType.GeneralError(
                        title = getString(R.string.generic_error_title),
                        message = getString(R.string.generic_error_message)
                    )
                },
                onDismiss = { navController.popBackStackSafely() }
            )
        }

        return viewState.error?.handleIfNotConsumed { handleError(it) }
    }

    override fun onStart() {
        super.onStart()
        // Observation is tied to lifecycleObserver through addTo, and onConfirm runs after
        // subscribing so that the state it produces reaches render.
        viewModel
            .observeState(
                ::render
            )
            .addTo(lifecycleObserver)
        viewModel.onConfirm()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound once per created view, while state observation is set up in onStart.
        bindBackButton()
        bindSearchViews()
        bindContinueButton()
    }
}
