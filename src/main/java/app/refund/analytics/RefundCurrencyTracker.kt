/*
 * Logs one analytics event each time a refund currency is chosen, sending the chosen code under
 * one fixed parameter name.
 */
package app.refund.analytics

import analytics.AnalyticsLogger

class RefundCurrencyTracker(
  private val eventLogger: AnalyticsLogger
) : CurrencySelectionTracker {
  override fun trackCurrencySelected(currencyCode: String) {
    eventLogger.logEventWithParam(
      "RefundMethodCurrencySelected",
      "RefundMethodCurrencyCode",
      currencyCode
    )
  }
}
