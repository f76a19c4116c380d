/*
 * Vertical form for an address with a country. Each text change in any input re-checks the
 * required inputs and passes the combined result to a callback supplied by the caller. The country
 * input is not typed into: it forwards clicks to the caller. The chosen country arrives through
 * setCountry or setAddress, which keep its id for getAddress. Until setListeners runs, validation
 * results are dropped.
 */
package io.brarorix.pie.proofs.ui.address

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.autofill.HintConstants
import android.widget.LinearLayout
import app.account.Address
import app.model2.Country
import app.ui2.layoutInflater
import app.validation.NotBlankValidator
import io.brarorix.pie.common.core.databinding.ViewAddressFormBinding
import io.brarorix.pie.core.ui.form.FormInput
import io.brarorix.pie.core.ui.form.FormValidatable
import org.koin.core.component.KoinComponent

/**
 * Form view for collecting address details and country.
 */
class AddressFormView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), KoinComponent {

    private val binding: ViewAddressFormBinding = ViewAddressFormBinding.inflate(layoutInflater, this)
    private val fields: List<FormInput> by lazy {
        listOf(
            binding.countrySelector,
            binding.address1,
            binding.address2,
            binding.city,
            binding.zipCode,
        )
    }

    // Address line 2 is optional, so it is not validated.
    private val validatableFields: List<FormValidatable> by lazy {
        listOf(
            binding.countrySelector,
            binding.address1,
            binding.city,
            binding.zipCode,
        )
    }

    /**
     * Starts as a no-op so that text changes before setListeners do not fail.
     */
    private var onFormValidationComplete: (Boolean) -> Unit = NoOpValidationListener

    /**
     * Set only by setAddress and setCountry, and null when no country is given. getAddress reads
     * it instead of the selector's displayed name.
     */
    private var countryId: Int? = null

    init {
        orientation = VERTICAL
        // Also covers the optional second address line, so editing it still re-runs the check on
        // the required inputs.
        fields.forEach { it.onTextChangedListener = { validateForm() } }
        validatableFields.forEach { it.validationRules = listOf(NotBlankValidator()) }
        setAutofillHints()
    }

    private fun setAutofillHints() {
        binding.address1.setAutofillHints(HintConstants.AUTOFILL_HINT_POSTAL_ADDRESS_STREET_ADDRESS)
        binding.address2.setAutofillHints(HintConstants.AUTOFILL_HINT_POSTAL_ADDRESS_EXTENDED_ADDRESS)
        binding.city.setAutofillHints(HintConstants.AUTOFILL_HINT_POSTAL_ADDRESS_LOCALITY)
        binding.zipCode.setAutofillHints(HintConstants.AUTOFILL_HINT_POSTAL_CODE)
    }

    private fun validateForm() {
        // map calls validate on every input before folding, so no check is skipped. With a blank
        // city, all four inputs are still checked and the result is false.
        val isValid = validatableFields.map { it.validate() }.fold(true, Boolean::and)
        onFormValidationComplete(isValid)
    }

    private object NoOpValidationListener : (Boolean) -> Unit {
        override fun invoke(isValid: Boolean) = Unit
    }

    fun setListeners(
        onFormValidationComplete: (Boolean) -> Unit,
        onCountryInputClick: () -> Unit,
    ) {
        this.onFormValidationComplete = onFormValidationComplete
        // Clicks on the country input go straight to the caller, which is expected to answer
        // through setCountry.
        binding.countrySelector.onViewSelectedListener = onCountryInputClick
    }

    fun setAddress(address: Address, country: Country?) {
        countryId = country?.id
        binding.address1.setTextSilently(address.address1)
        binding.address2.setTextSilently(address.address2)
        binding.city.setTextSilently(address.city)
        binding.zipCode.setTextSilently(address.postalCode)
        binding.countrySelector.setText(country?.name)
    }

    fun getAddress(): Address {
        return Address(
            address1 = binding.address1.text,
            address2 = binding.address2.text,
            city = binding.city.text,
            countryId = countryId,
            postalCode = binding.zipCode.text,
        )
    }

    fun setCountry(country: Country?) {
        countryId = country?.id
        binding.countrySelector.setText(country?.name)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Also switches the optional address line and the country input.
        fields.forEach { it.isEnabled = enabled }
    }
}
