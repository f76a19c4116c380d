/*
 * Analytics hooks for the claim order confirmation screen: view, new claim, cancel.
 */
package claims.analytics

interface ClaimOrderConfirmationEvents {
    fun trackScreen(screenClass: Class<*>)
    fun startNewClaim()
    fun cancel()
}
