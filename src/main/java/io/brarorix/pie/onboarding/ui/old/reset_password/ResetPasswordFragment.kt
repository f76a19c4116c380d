/*
 * Shows a form for choosing a new password and sends both entries, with a token from the
 * navigation arguments, to ResetPasswordViewModel. Views are wired in onViewCreated, and state is
 * observed from onStart. Each state goes to render, which enables the button, shows a dialog on
 * success and passes errors to handleError. The toolbar back icon and the dialog dismissal both
 * lead to sign-in, while system back closes the whole activity.
 */
package io.brarorix.pie.onboarding.ui.old.reset_password

import app.analytics2.ResetPasswordEvents
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.LayoutFragment
import app.dialog.GenericAnimatedDialog
import app.ui2.hideKeyboard
import app.ui2.navigateSafely
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.onboarding.databinding.FragmentResetPasswordBinding
import io.brarorix.pie.onboarding.ui.old.signup.AuthType
import app.lifecycle.addTo
import org.koin.android.ext.android.inject
import resetpassword.ResetPasswordArgs
import resetpassword.ResetPasswordViewModel
import resetpassword.ResetPasswordViewState
import onboardingresources.OnboardingLayoutIds
import strings.ResetPasswordStrings
import app.validation.MatchValidator
import app.validation.MinLengthValidator
import viewbinding.viewBinding

internal class ResetPasswordFragment : LayoutFragment(OnboardingLayoutIds.fragmentResetPassword) {

    private val binding: FragmentResetPasswordBinding by viewBinding()

    private val args: ResetPasswordArgs by navArgs()

    private val viewModel: ResetPasswordViewModel by viewModels()

    private val session: ResetPasswordEvents by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so recreating only the view does not report the visit
        // again.
        session.onResetPasswordFormVisited()
    }

    override fun onStart() {
        super.onStart()

        // Subscribing in onStart means render runs only after onViewCreated has bound the views,
        // and the subscription is registered with lifecycleObserver.
        viewModel.observeState(::render).addTo(lifecycleObserver)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
    }

    /**
     * Back finishes the host activity instead of popping to an earlier screen. Returning true
     * marks the event as handled.
     */
    override fun canNavigateBack(): Boolean {
        requireActivity().finish()
        return true
    }

    private fun bindViews() {
        binding.run {
            pieToolbar.setLeftAction(PieToolbar.ToolbarAction.BackIcon {
                navigateToSignIn()
            })

            password.run {
                // A password shorter than 8 characters fails this rule.
                validationRules = (
                    listOf(
                        MinLengthValidator(
                            minLength = 8,
                            errorMessageResId = ResetPasswordStrings.passwordMinLengthError
                        )
                    )
                )
                // Every edit calls viewModel.start(). The button's enabled state is recomputed in
                // render from the current field contents.
                onTextChangedListener = {
                    viewModel.start()
                }

                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }

            password2.run {
                // The lambda reads password.text when validation runs, so the confirmation is
                // compared with the first field as it is now, not as it was when the rule was set
                // up.
                validationRules = (
                    listOf(
                        MatchValidator(
                            value = { password.text },
                            errorMessageResId = ResetPasswordStrings.passwordMismatchError
                        )
                    )
                )
                onTextChangedListener = {
                    viewModel.start()
                }

                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }

            resetPasswordButton.setOnClickListener(::onResetClicked)
        }
    }

    private fun onResetClicked(view: View) {
        this.view?.let { it.hideKeyboard() }

        binding.run {
            val pwd = password.text
            val confirmPwd = password2.text
            // Validation is not rerun here, so the raw texts go to the view model exactly as
            // entered, together with args.token.
            viewModel.submit(pwd, confirmPwd, args.token)
        }
    }

    private fun navigateToSignIn() {
        navController.navigateSafely(
            ResetPasswordDirections.actionToSignIn(
                AuthType.SIGN_IN
            )
        )
    }

    private fun onDialogDismissed() {
        navigateToSignIn()
    }

    private fun render(state: ResetPasswordViewState) {
        setHostFlag(state.inProgress)

        binding.resetPasswordButton.run {
            // Both validators run again on every render, so the button follows what the fields
            // hold right now.
            isEnabled = isFormValid()
        }

        // Success first logs the submission and then shows the info dialog, whose dismissal leads
        // to sign-in.
        state.success?.handleIfNotConsumed {
            session.onResetPasswordFormSubmitted()
            showDismissDialog()
        }

        state.error?.handleIfNotConsumed {
            handleError(it)
        }
    }

    private fun isFormValid(): Boolean {
        return binding.run {
            // The && short-circuits. For example, with a 5-character first password,
            // password2.validate() is not called on that pass.
            return password.validate() && password2.validate()
        }
    }

    private fun showDismissDialog() {
        // Dismissing the info dialog navigates to sign-in with AuthType.SIGN_IN.
        showDialog(
            type = GenericAnimatedDialog.DialogType.Info,
            onDismiss = ::onDialogDismissed
        )
    }
}
