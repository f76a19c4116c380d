/*
 * Contract for logging refund-flow screen views, where each method receives the class of the
 * screen being shown.
 */
package refund.tracking

interface ScreenTracker {

    fun trackConfirmationScreen(screenClass: Class<*>)

    fun trackCreditCardSummary(screenClass: Class<*>)

    fun trackPayPalSummary(screenClass: Class<*>)

    fun trackWeChatSummary(screenClass: Class<*>)

    fun trackBankAccountSummary(screenClass: Class<*>)

    fun trackErrorScreen(screenClass: Class<*>)
}
