/*
 * Declares one screen-view tracking call for each ledger screen and for the refunds home screen,
 * and each call takes the class of that screen.
 */
package app.refund.analytics

interface LedgerScreenTracker {
  fun trackLedgerDetailScreen(screenClass: Class<*>)

  fun trackLedgerScreen(screenClass: Class<*>)

  fun trackLedgerDetailInfoScreen(screenClass: Class<*>)

  fun trackRefundsHomeScreen(screenClass: Class<*>)
}
