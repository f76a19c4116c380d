package presenter

import analytics.AnalyticsLogger

/**
 * The rapid refund consent screen's taps, each reported with the order it is for.
 */
interface RapidRefundConsentPresenter {
    fun onCreditCardInfoClicked(refundOrderId: String)

    fun onTermsInfoClicked(refundOrderId: String)

    fun onContinueClicked(refundOrderId: String)

    fun onTermsCheckboxToggled(refundOrderId: String)
}

/**
 * Logs each consent screen tap as an analytics event carrying the order id.
 */
class RapidRefundConsentTracker(private val eventLogger: AnalyticsLogger) : RapidRefundConsentPresenter {

    private fun log(interaction: String, refundOrderId: String) {
        eventLogger.logEvent(EVENT_TYPE, mapOf(INTERACTION_TYPE to interaction, ORDER_ID to refundOrderId))
    }

    override fun onCreditCardInfoClicked(refundOrderId: String) = log("CreditCardInfo", refundOrderId)

    override fun onTermsInfoClicked(refundOrderId: String) = log("TermsInfo", refundOrderId)

    override fun onContinueClicked(refundOrderId: String) = log("Continue", refundOrderId)

    override fun onTermsCheckboxToggled(refundOrderId: String) = log("TermsCheckbox", refundOrderId)

    private companion object {
        const val EVENT_TYPE = "RapidRefundConsentInteraction"
        const val INTERACTION_TYPE = "RapidRefundConsentInteractionType"
        const val ORDER_ID = "orderId"
    }
}
