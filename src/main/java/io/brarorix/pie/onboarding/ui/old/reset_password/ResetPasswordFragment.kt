package io.brarorix.pie.onboarding.ui.old.reset_password

import app.analytics2.ResetPasswordEvents
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.LayoutFragment
import base.showDialog
import base.showError
import app.dialog.GenericAnimatedDialog
import extensions.hideKeyboard
import extensions.navigateSafely
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.onboarding.databinding.FragmentResetPasswordBinding
import io.brarorix.pie.onboarding.ui.old.signup.AuthType
import lifecycle.addTo
import org.koin.android.ext.android.inject
import resetpassword.ResetPasswordArgs
import resetpassword.ResetPasswordViewModel
import resetpassword.ResetPasswordViewState
import resources.OnboardingLayoutIds
import resources.ResetPasswordStrings
import app.validation.MatchValidator
import app.validation.MinLengthValidator
import viewbinding.viewBinding

internal class ResetPasswordFragment : LayoutFragment(OnboardingLayoutIds.RESET_PASSWORD) {

    private val binding: FragmentResetPasswordBinding by viewBinding()

    private val args: ResetPasswordArgs by navArgs()

    private val viewModel: ResetPasswordViewModel by viewModels()

    private val session: ResetPasswordEvents by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        session.trackScreen()
    }

    override fun onStart() {
        super.onStart()

        viewModel.observeState(::render).addTo(lifecycleScope)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
    }

    /**
     * Back finishes the whole host activity instead of popping this screen; returning true marks
     * the back press as handled.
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
                setValidationRules(
                    listOf(
                        MinLengthValidator(
                            minLength = 8,
                            error = ResetPasswordStrings.passwordMinLengthError
                        )
                    )
                )
                setOnTextChangedListener {
                    viewModel.start()
                }

                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }

            password2.run {
                setValidationRules(
                    listOf(
                        MatchValidator(
                            thisValueTextProducer = { password.getText() },
                            error = ResetPasswordStrings.passwordMismatchError
                        )
                    )
                )
                setOnTextChangedListener {
                    viewModel.start()
                }

                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }

            resetPasswordButton.setOnClickListener(::onResetClicked)
        }
    }

    private fun onResetClicked(view: View) {
        // Uses the fragment's root view, not the clicked view; when the view is gone, the keyboard
        // step is skipped.
        this.view?.let { hideKeyboard(it) }

        binding.run {
            val pwd = password.getText()
            val confirmPwd = password2.getText()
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

    /**
     * Dismissing the success dialog returns to sign-in, the same route as the toolbar back icon.
     */
    private fun onDialogDismissed() {
        navigateToSignIn()
    }

    private fun render(state: ResetPasswordViewState) {
        // Recomputed on every state, so the button tracks both validators after each emission.
        setHostFlag(state.inProgress)

        binding.resetPasswordButton.run {
            isEnabled = isFormValid()
        }

        // Render runs for every emitted state, so success and error go through handleIfNotConsumed
        // rather than being acted on directly.
        state.success?.handleIfNotConsumed {
            session.trackSuccess()
            showDismissDialog()
        }

        state.error?.handleIfNotConsumed {
            showError(it)
        }
    }

    private fun isFormValid(): Boolean {
        return binding.run {
            // && short-circuits, so password2 is not validated while password fails its minimum
            // length of 8.
            return password.validate() && password2.validate()
        }
    }

    private fun showDismissDialog() {
        showDialog(
            type = GenericAnimatedDialog.DialogType.Info,
            onDismissed = ::onDialogDismissed
        )
    }
}
