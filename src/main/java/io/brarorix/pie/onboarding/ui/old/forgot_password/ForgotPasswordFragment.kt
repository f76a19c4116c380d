/*
 * Runs a forgot-password screen where the email field is prefilled from the navigation arguments
 * and checked against the platform email pattern. The send button passes the field's text to the
 * view model. The view model's state is observed from onStart and tied to lifecycleObserver. Each
 * render sets the host progress flag, enables the button only when the email validates, and
 * handles success or error. setupForm runs in onViewCreated, which comes before onStart, so the
 * field is configured before the first render.
 */
package io.brarorix.pie.onboarding.ui.old.forgot_password

import app.analytics2.AuthenticationEvents
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.LayoutFragment
import viewbinding.viewBinding
import app.dialog.GenericAnimatedDialog
import app.ui2.hideKeyboard
import app.ui2.popBackStackSafely
import forgotpassword.ForgotPasswordArgs
import forgotpassword.ForgotPasswordViewModel
import forgotpassword.ForgotPasswordViewState
import io.brarorix.pie.onboarding.databinding.FragmentForgotPasswordBinding
import app.lifecycle.addTo
import org.koin.android.ext.android.inject
import android.util.Patterns
import strings.ResetPasswordStrings
import onboardingresources.OnboardingLayoutIds
import app.validation.RegexValidator

class ForgotPasswordFragment : LayoutFragment(OnboardingLayoutIds.fragmentForgotPassword) {

    private val viewModel by viewModels<ForgotPasswordViewModel>()

    private val args by navArgs<ForgotPasswordArgs>()

    private val binding by viewBinding<FragmentForgotPasswordBinding>()

    private val authenticationEvents by inject<AuthenticationEvents>()

    private fun validateEmail(): Boolean {
        return binding.email.validate()
    }

    private fun setupForm() {
        binding.apply {
            email.apply {
                setTextSilently(args.email)
                // There is a single rule: the text must match Patterns.EMAIL_ADDRESS, or the field
                // uses ResetPasswordStrings.INVALID_EMAIL as its error.
                validationRules = listOf(
                    RegexValidator(
                        regex = Patterns.EMAIL_ADDRESS.toRegex(),
                        errorMessageResId = ResetPasswordStrings.INVALID_EMAIL
                    )
                )
                onTextChangedListener = {
                    viewModel.dismiss()
                }
                // The flags are OR-ed together, giving the text input class plus the email-address
                // variation.
                setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT)
            }

            sendLinkButton.setOnClickListener {
                // Hides the keyboard from the fragment's root view, not the clicked button
                this@ForgotPasswordFragment.view?.hideKeyboard()
                viewModel.submitEmail(email.text)
            }
        }
    }

    private fun showResetSuccessDialog() {
        showDialog(type = GenericAnimatedDialog.DialogType.Simple) {
            navController.popBackStackSafely()
        }
    }

    private fun render(viewState: ForgotPasswordViewState) = with(viewState) {
        setHostFlag(inProgress)
        // This is checked again on every state emission, so the button's enabled state follows the
        // email's validity at that moment.
        binding.sendLinkButton.isEnabled = validateEmail()

        success?.handleIfNotConsumed {
            // The analytics event is sent before the dialog opens; closing the dialog pops this
            // screen off the back stack.
            authenticationEvents.onPasswordReset()
            showResetSuccessDialog()
        }

        error?.handleIfNotConsumed {
            handleError(it)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.observeState(::render).addTo(lifecycleObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupForm()
    }
}
