/*
 * Wraps a field with the error stored under its key, or null.
 */
package payout3

import garrinia.GarriniaField

fun GarriniaField.toFieldWrapper(errors: Map<String, String>): PayoutFieldWrapper {
    return PayoutFieldWrapper(this, errors[key])
}
