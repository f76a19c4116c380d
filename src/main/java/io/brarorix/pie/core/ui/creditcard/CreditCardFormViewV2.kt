/*
 * A card entry form with four inputs (name on card, number, expiry date and CVV) that rechecks all
 * of them when a field changes and reports one combined result to a listener.
 * setOnFormValidationComplete must be called for card number edits to trigger validation and set
 * the CVV maximum length. Until then, name, expiry and CVV edits report to a no-op listener.
 * creditCardData reads the current values, and setEnabled toggles all four inputs together.
 */
package io.brarorix.pie.core.ui.creditcard

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import io.brarorix.pie.common.core.databinding.ViewCreditCardFormV2Binding
import io.brarorix.pie.core.ui.form.FormInput
import io.brarorix.pie.core.ui.form.FormValidatable
import payment.CreditCardData
import res.DrawableIds
import app.ui2.dpToPx
import app.ui2.getDrawableOrNull
import app.ui2.inflater
import app.validation.LatinValidator
import app.validation.MaxLengthValidator
import app.validation.NotBlankValidator

class CreditCardFormViewV2(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewCreditCardFormV2Binding.inflate(inflater(), this)

    private val validatableFields: List<FormValidatable> by lazy {
        listOf<FormInput>(
            binding.nameOnCardInput,
            binding.cardNumberInput,
            binding.expireDateInput,
            binding.cvvInput,
        )
    }

    private var formValidationListener: (valid: Boolean) -> Unit = {}

    init {
        background = context.getDrawableOrNull(DrawableIds.formBackground)
        val paddingPx = context.dpToPx(16)
        setPadding(paddingPx, paddingPx, paddingPx, paddingPx)

        binding.nameOnCardInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)

        listOf(
            binding.expireDateInput,
            binding.cvvInput,
        ).forEach { it.onTextChangedListener = { validateForm() } }

        binding.nameOnCardInput.apply {
            validationRules = (
                listOf(NotBlankValidator(), LatinValidator(), MaxLengthValidator())
            )

            onTextChangedListener = {
                validateIfNotEmpty()
                validateForm()
            }
        }
    }

    private fun validateForm() {
        // Using the non-short-circuit and operator in the fold means every field's validate still
        // runs after one fails. For example, a blank name still lets the number, expiry and CVV be
        // validated.
        if (validatableFields.fold(true) { valid, field -> valid and field.validate() })
            formValidationListener(true)
        else
            formValidationListener(false)
    }

    fun revalidate() = validateForm()

    fun setOnFormValidationComplete(onFormValidationComplete: (valid: Boolean) -> Unit) {
        formValidationListener = onFormValidationComplete
        binding.cardNumberInput.setOnInputUpdatedListener {
            // The value reported by the card number input is passed to the CVV field's
            // setMaxLength before the form is revalidated.
            binding.cvvInput.setMaxLength(it)
            validateForm()
        }
    }

    /**
     * Method will get the credit card data from the [CreditCardFormViewV2].
     *
     * @return [CreditCardData] from the form.
     */
    val creditCardData: CreditCardData
        get() {
            // A null year-month turns both expiry fields into empty strings instead of failing.
            val yearMonth = binding.expireDateInput.getYearMonth()

            return CreditCardData(
                fullName = binding.nameOnCardInput.text,
                number = binding.cardNumberInput.text,
                expiryMonth = yearMonth?.monthValue?.toString() ?: "",
                expiryYear = yearMonth?.year?.toString() ?: "",
                cvv = binding.cvvInput.text,
            )
        }

    override fun setEnabled(enabled: Boolean) = with(binding) {
        super.setEnabled(enabled)

        listOf(
            nameOnCardInput,
            cardNumberInput,
            expireDateInput,
            cvvInput,
        ).forEach { it.isEnabled = enabled }
    }
}
