/*
 * Declares the refund screen actions that can be reported to analytics.
 */
package app.analytics.interactions

interface RefundScreenActions {
    fun openRequestRefund()
    fun openOrder()
}
