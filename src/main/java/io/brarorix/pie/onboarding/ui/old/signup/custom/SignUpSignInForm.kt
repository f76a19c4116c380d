package io.brarorix.pie.onboarding.ui.old.signup.custom

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.model2.Country
import model.EmailPatterns
import ui.hideKeyboard
import ui.layoutInflater
import app.validation.MinLengthValidator
import app.validation.NotBlankValidator
import app.validation.RegexValidator
import io.brarorix.pie.onboarding.R
import io.brarorix.pie.onboarding.databinding.ViewSignupSinginFormBinding
import io.brarorix.pie.onboarding.ui.old.signup.AuthType
import onboarding.signup.Credentials

internal class SignUpSignInForm(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {
    private val binding = ViewSignupSinginFormBinding.inflate(layoutInflater, this)
    /**
     * Starts as a no-op, so country taps before setListeners do nothing.
     */
    private var countryInputSelectedListener: () -> Unit = {}
    /**
     * Kept apart from the selector text because submit needs the ISO3 code, not the shown name.
     */
    private var country: Country? = null

    init {
        orientation = VERTICAL
        binding.email.apply {
            setValidationRules(
                listOf(
                    RegexValidator(EmailPatterns.emailPattern(), R.string.invalid_email)
                )
            )
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
            setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
        }
        binding.password.apply {
            setValidationRules(
                listOf(
                    MinLengthValidator(8, R.string.invalid_password)
                )
            )
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        binding.countrySelector.apply {
            setValidationRules(listOf(NotBlankValidator()))
            setOnViewSelectedListener { countryInputSelectedListener() }
        }
        // The focus flag is ignored, so the keyboard hides both when this view gains focus and
        // when it loses it.
        binding.dummyFocusableView.setOnFocusChangeListener { _, _ -> hideKeyboard(this) }
    }

    /**
     * Nothing here turns these back on. setMode re-enables only the submit button.
     */
    fun disableButtons() {
        binding.signUpButton.isEnabled = false
        binding.signUpModeButton.isEnabled = false
        binding.signInModeContainer.isEnabled = false
        binding.forgotPasswordButton.isEnabled = false
    }

    fun getEmail() = binding.email.getText()

    fun setListeners(
        onModeChanged: (AuthType) -> Unit,
        onForgotPassword: () -> Unit,
        onTextChangedListener: () -> Unit,
        onCountryInputSelected: () -> Unit,
        onSubmit: (Credentials) -> Unit
    ) {
        binding.signInModeContainer.setOnClickListener { onModeChanged(AuthType.SIGN_IN) }
        binding.signUpModeButton.setOnClickListener { onModeChanged(AuthType.SIGN_UP) }
        binding.forgotPasswordButton.setOnClickListener { onForgotPassword() }
        binding.email.setOnTextChangedListener { onTextChangedListener() }
        binding.password.setOnTextChangedListener { onTextChangedListener() }
        binding.countrySelector.setOnTextChangedListener { onTextChangedListener() }
        // Stored in a field rather than bound directly, because the selector's handler was
        // attached in init and calls through this field.
        countryInputSelectedListener = onCountryInputSelected
        binding.signUpButton.setOnClickListener {
            onSubmit(
                Credentials(
                    email = binding.email.getText(),
                    password = binding.password.getText(),
                    countryIso3Code = country?.iso3Code ?: ""
                )
            )
        }
    }

    fun setCountry(country: Country?) {
        this.country = country
        binding.countrySelector.setText(country?.name)
    }

    fun setEmail(email: String) {
        binding.email.setText(email)
    }

    fun setMode(mode: AuthType) {
        if (mode == AuthType.SIGN_UP) {
            // Sign-up needs at least 8 characters. Sign-in only needs a non-blank password.
            binding.password.setValidationRules(
                listOf(
                    MinLengthValidator(8, R.string.invalid_password)
                )
            )
            binding.countrySelector.visibility = VISIBLE
            binding.signUpButton.setText(context.getString(R.string.create_account))
            binding.signUpModeButton.visibility = GONE
            binding.signInModeContainer.visibility = VISIBLE
            binding.forgotPasswordButton.visibility = GONE
        } else {
            binding.password.setValidationRules(
                listOf(
                    NotBlankValidator(R.string.empty_password)
                )
            )
            binding.countrySelector.visibility = GONE
            binding.signUpButton.setText(context.getString(R.string.log_in))
            binding.signUpModeButton.visibility = VISIBLE
            binding.signInModeContainer.visibility = GONE
            binding.forgotPasswordButton.visibility = VISIBLE
        }
        // Runs after the rules are swapped, so the new mode's validators decide the button state.
        binding.signUpButton.isEnabled = isFormValid(mode)
    }

    private fun isFormValid(mode: AuthType): Boolean {
        // Each validate() result goes into a local first, so every field is checked and flagged
        // even when an earlier one fails.
        val isEmailValid = binding.email.validate()
        val isPasswordInputValid = binding.password.validate()
        return if (mode == AuthType.SIGN_UP) {
            val isCountrySelectorValid = binding.countrySelector.validate()
            // True only when all three fields are valid.
            !(!isEmailValid || !isPasswordInputValid || !isCountrySelectorValid)
        } else
            !(!isEmailValid || !isPasswordInputValid)
    }
}
