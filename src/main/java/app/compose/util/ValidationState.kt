package app.compose.util

import app.validation.Validator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Used to provide error messages as the [currentValue] changes depending on the result of
 * the [validationRules].
 */
class ValidationState(private val validationRules: List<Validator>) {

    /**
     * Set once and never cleared, so validation stays on for the life of this object.
     */
    private var validated = false

    private val errorState = MutableStateFlow<Int?>(null)

    /**
     * A [StateFlow] of error message resources that can change depending on the result of the
     * validation of a the [currentValue].
     */
    val errorFlow: StateFlow<Int?> = errorState.asStateFlow()

    private var currentValue: String = ""

    private fun updateError() {
        validationRules.forEach {
            // Rules run in list order, and only the first failing rule's message is published. For
            // example, if rules A and B both fail, A's message is shown. If every rule passes, the
            // error is null.
            if (!it.isValid(currentValue)) {
                errorState.value = it.errorMessageResId
                return
            }
        }
        errorState.value = null
    }

    /** Enables validation of a string value. */
    fun enableValidation() {
        validated = true
        updateError()
    }

    /**
     * Called when [currentValue] changes. If validation has been enabled, then the new [value] is
     * validated against the [validationRules] and the [errorFlow] is updated.
     */
    fun onValueChanged(value: String) {
        // Stored even while validation is off, so enableValidation checks the latest text.
        currentValue = value
        if (validated)
            updateError()
    }
}
