/*
 * Accepts text whose length lies within the descriptor's optional bounds and which the
 * descriptor's regex also accepts.
 */
package app.validation

import garrinia.GarriniaFieldValidationDesc

class LengthRangeValidator(
    private val desc: GarriniaFieldValidationDesc
) : Validator() {

    override fun isValid(text: String): Boolean {
        val minLength = desc.minLength
        // A null bound is skipped. With minLength 3, "ab" fails here before the regex is tried.
        if (minLength != null && text.length < minLength) {
            return false
        }
        val maxLength = desc.maxLength
        if (maxLength != null && text.length > maxLength) {
            return false
        }
        if (!desc.regex.matches(text)) {
            return false
        }
        return true
    }
}
