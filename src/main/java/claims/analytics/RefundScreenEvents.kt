/*
 * Analytics hooks for the refund processing and AlreVex confirmation screens.
 */
package claims.analytics

interface RefundScreenEvents {
    fun showRefundProcessing(screenClass: Class<*>)
    fun showAlreVexConfirmation(screenClass: Class<*>)
}
