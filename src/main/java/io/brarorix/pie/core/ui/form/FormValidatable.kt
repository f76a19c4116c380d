package io.brarorix.pie.core.ui.form

import app.validation.Validator

/**
 * Interface defining the requirements for form validation.
 *
 * Implementers must provide:
 * - Input text to validate
 * - List of validation rules
 * - Callback for successful validation
 */
interface FormValidatable {
    val text: String
    var validationRules: List<Validator>
    fun onValidated()

    /**
     * Validates form input against defined rules.
     *
     * Process:
     * 1. Retrieves input text and validation rules
     * 2. Validates against all rules using logical AND
     * 3. Triggers success callback if valid
     *
     * @return true if all validation rules pass
     */
    fun validate(): Boolean {
        // Read once so every rule sees the same value.
        val text = this.text
        var valid = true
        validationRules.forEach {
            // The non-short-circuit "and" runs every rule even after one fails. An empty rule list
            // counts as valid and still calls onValidated.
            valid = valid and it.isValid(text)
        }
        if (valid) {
            onValidated()
        }

        return valid
    }
}
