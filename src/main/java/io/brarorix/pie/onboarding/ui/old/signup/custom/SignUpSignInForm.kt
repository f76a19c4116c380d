/*
 * Hosts the email, password and country inputs and a submit button that produces Credentials for
 * either sign-in or sign-up. The owner wires its callbacks through setListeners and pushes state
 * in through setCountry, setEmail and setMode. setMode toggles which controls are visible, swaps
 * the password rule and recomputes whether submit is enabled. Tapping the country selector only
 * invokes the owner's callback; the Country stored by setCountry, not the selector text, supplies
 * the ISO3 code at submit.
 */
package io.brarorix.pie.onboarding.ui.old.signup.custom

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.model2.Country
import android.util.Patterns
import app.ui2.hideKeyboard
import app.ui2.layoutInflater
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
     * Defaults to a no-op, so a selector tap before setListeners does nothing; the init listener
     * reads this field on each tap, so later reassignment takes effect.
     */
    private var countryInputSelectedListener: () -> Unit = {}
    /**
     * Written only by setCountry; null yields an empty ISO3 code on submit.
     */
    private var country: Country? = null

    init {
        orientation = VERTICAL
        binding.email.apply {
            validationRules = (
                listOf(
                    RegexValidator(Patterns.EMAIL_ADDRESS.toRegex(), R.string.invalid_email)
                )
            )
            setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT)
            setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
        }
        binding.password.apply {
            validationRules = (
                listOf(
                    MinLengthValidator(8, R.string.invalid_password)
                )
            )
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        }
        binding.countrySelector.apply {
            validationRules = listOf(NotBlankValidator())
            onViewSelectedListener = { countryInputSelectedListener() }
        }
        // Any focus change on the dummy view, gained or lost, hides the soft keyboard.
        binding.dummyFocusableView.setOnFocusChangeListener { _, _ -> hideKeyboard() }
    }

    /**
     * Only setMode turns the submit button back on, and only when the form validates; the other
     * three controls are never re-enabled here.
     */
    fun disableButtons() {
        binding.signUpButton.isEnabled = false
        binding.signUpModeButton.isEnabled = false
        binding.signInModeContainer.isEnabled = false
        binding.forgotPasswordButton.isEnabled = false
    }

    fun getEmail() = binding.email.text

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
        // All three inputs share one callback, so the owner cannot tell which field changed.
        binding.email.onTextChangedListener = { onTextChangedListener() }
        binding.password.onTextChangedListener = { onTextChangedListener() }
        binding.countrySelector.onTextChangedListener = { onTextChangedListener() }
        countryInputSelectedListener = onCountryInputSelected
        // Field text is read at click time, not when the listener is attached.
        binding.signUpButton.setOnClickListener {
            onSubmit(
                Credentials(
                    email = binding.email.text,
                    password = binding.password.text,
                    countryIso3Code = country?.iso3Code ?: ""
                )
            )
        }
    }

    /**
     * Null clears the stored country, so a later submit sends an empty ISO3 code.
     */
    fun setCountry(country: Country?) {
        this.country = country
        binding.countrySelector.setText(country?.name)
    }

    fun setEmail(email: String) {
        binding.email.setText(email)
    }

    /**
     * Sign-up needs at least 8 password characters and a country; sign-in only needs a non-blank
     * password and offers forgot-password instead of the country selector.
     */
    fun setMode(mode: AuthType) {
        if (mode == AuthType.SIGN_UP) {
            // Rules are replaced rather than added, so switching modes back and forth never stacks
            // validators.
            binding.password.validationRules = (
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
            binding.password.validationRules = (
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
        // Submit enablement is recomputed only here, so it reflects the fields as of the last
        // setMode call.
        binding.signUpButton.isEnabled = isFormValid(mode)
    }

    /**
     * Each validate() call runs before the results are combined, so no field is skipped after an
     * earlier one fails; for example, sign-in with a valid email, a non-blank password and no
     * country counts as valid.
     */
    private fun isFormValid(mode: AuthType): Boolean {
        val isEmailValid = binding.email.validate()
        val isPasswordInputValid = binding.password.validate()
        return if (mode == AuthType.SIGN_UP) {
            val isCountrySelectorValid = binding.countrySelector.validate()
            // True only when all three checks pass.
            !(!isEmailValid || !isPasswordInputValid || !isCountrySelectorValid)
        } else
            !(!isEmailValid || !isPasswordInputValid)
    }
}
