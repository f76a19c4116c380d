/*
 * Declares screen-view tracking for each screen in the refund method flow, and every call takes
 * the class of the screen being shown.
 */
package app.refund.analytics

interface RefundMethodScreenTracker {
  fun trackSelectScreen(screenClass: Class<*>)

  fun trackCreditCardScreen(screenClass: Class<*>)

  fun trackPayPalScreen(screenClass: Class<*>)

  fun trackBankAccountScreen(screenClass: Class<*>)

  fun trackSavedScreen(screenClass: Class<*>)

  fun trackWeChatScreen(screenClass: Class<*>)

  fun trackCurrencyScreen(screenClass: Class<*>)
}
