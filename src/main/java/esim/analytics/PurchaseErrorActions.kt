/*
 * Contract for reporting a failed purchase by one of three error kinds.
 */
package esim.analytics

interface PurchaseErrorActions {
    fun onOtherError()
    fun onNetworkError()
    fun onCreditCardError()
}
