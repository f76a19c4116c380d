/*
 * A numeric form field whose only validation rule accepts text made entirely of digits whose
 * length equals the configured max length. From API 26 it also marks the edit text for autofill
 * with the credit card security code hint.
 */
package io.brarorix.pie.core.ui.form

import android.content.Context
import android.os.Build
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import org.koin.core.component.KoinComponent
import app.validation.Validator

class FormInputCreditCardCvv(context: Context, attr: AttributeSet?) : FormInput(context, attr), KoinComponent {

    init {
        // Overrides the plain text type that FormInput's init set before this block runs.
        setInputType(InputType.TYPE_CLASS_NUMBER)

        validationRules = listOf(CvvLengthRule())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.inputEditText.setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_SECURITY_CODE)
            binding.inputEditText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
        }
    }

    private inner class CvvLengthRule : Validator() {
        override fun isValid(text: String): Boolean {
            // With maxLength 3, "123" passes and "12" or "12a" fail. Without a maxLength
            // attribute, getMaxLength is null and every text fails.
            return TextUtils.isDigitsOnly(text) && text.length == getMaxLength()
        }
    }

}
