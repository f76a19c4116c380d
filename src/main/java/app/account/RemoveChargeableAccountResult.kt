/*
 * Sealed outcome of removing a chargeable account: an error with a message, or success.
 */
package app.account

sealed class RemoveChargeableAccountResult {
    data class RemoveChargeableAccountError(val message: String) : RemoveChargeableAccountResult()
    data object RemoveChargeableAccountSuccess : RemoveChargeableAccountResult()
}
