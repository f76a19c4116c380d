package app.refund.analytics

/**
 * Reports the currency the user picks for refunds.
 */
interface CurrencySelectionTracker {
  fun trackCurrencySelected(currencyCode: String)
}
