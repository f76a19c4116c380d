/*
 * Logs refund method screen views through the analytics logger in two styles. The select, saved
 * and currency screens each log under their own screen name. The credit card, PayPal, bank account
 * and WeChat screens all log under one shared form screen name and differ only in a
 * RefundMethodType label.
 */
package app.refund.analytics

import analytics.AnalyticsLogger

class RefundMethodScreenTrackerImpl(private val eventLogger: AnalyticsLogger) :
    RefundMethodScreenTracker {

  override fun trackSelectScreen(screenClass: Class<*>) {
    logScreen("RefundMethodSelectScreen", screenClass)
  }

  override fun trackCreditCardScreen(screenClass: Class<*>) {
    logRefundMethodScreen("CreditCard", screenClass)
  }

  override fun trackPayPalScreen(screenClass: Class<*>) {
    logRefundMethodScreen("PayPal", screenClass)
  }

  override fun trackBankAccountScreen(screenClass: Class<*>) {
    logRefundMethodScreen("BankAccount", screenClass)
  }

  override fun trackSavedScreen(screenClass: Class<*>) {
    logScreen("RefundMethodSavedScreen", screenClass)
  }

  override fun trackWeChatScreen(screenClass: Class<*>) {
    logRefundMethodScreen("WeChat", screenClass)
  }

  override fun trackCurrencyScreen(screenClass: Class<*>) {
    logScreen("RefundMethodCurrencyScreen", screenClass)
  }

  /**
   * For example, trackPayPalScreen logs the screen name "RefundMethodFormScreen", the simple name
   * of the class, and the label RefundMethodType=PayPal.
   */
  private fun logRefundMethodScreen(refundMethodType: String, screenClass: Class<*>) {
    val extraLabels = mapOf("RefundMethodType" to refundMethodType)
    eventLogger.logScreenViewEvent("RefundMethodFormScreen", screenClass.simpleName, extraLabels)
  }

  /**
   * Unlike logRefundMethodScreen, this helper sends no extra labels, only the screen name and the
   * simple name of the class.
   */
  private fun logScreen(screenName: String, screenClass: Class<*>) {
    eventLogger.logScreenViewEvent(screenName, screenClass.simpleName)
  }
}
