/*
 * Implements ledger screen tracking: each public method hands a fixed screen name and the given
 * screen class to one shared helper, and that helper sends a screen-view event to the analytics
 * logger.
 */
package app.refund.analytics

import analytics.AnalyticsLogger

class LedgerScreenTrackerImpl(private val eventLogger: AnalyticsLogger) :
    LedgerScreenTracker {

  override fun trackLedgerDetailScreen(screenClass: Class<*>) {
    logScreen("LedgerDetailScreen", screenClass)
  }

  override fun trackLedgerScreen(screenClass: Class<*>) {
    logScreen("LedgerScreen", screenClass)
  }

  override fun trackLedgerDetailInfoScreen(screenClass: Class<*>) {
    logScreen("LedgerDetailInfoScreen", screenClass)
  }

  override fun trackRefundsHomeScreen(screenClass: Class<*>) {
    logScreen("RefundsHomeScreen", screenClass)
  }

  /**
   * Only the simpleName of the class is logged, without its package, so two screen classes with
   * the same simple name produce the same class label.
   */
  private fun logScreen(screenName: String, screenClass: Class<*>) {
    eventLogger.logScreenViewEvent(screenName, screenClass.simpleName)
  }
}
