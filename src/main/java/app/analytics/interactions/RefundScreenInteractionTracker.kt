/*
 * Reports refund screen actions to the analytics logger, each as one event whose single parameter
 * value names the action. Both overrides go through logInteraction, and nothing is stored between
 * calls.
 */
package app.analytics.interactions

import analytics.AnalyticsLogger

class RefundScreenInteractionTracker(private val eventLogger: AnalyticsLogger) : RefundScreenActions {

    private fun logInteraction(interactionType: String) {
        eventLogger.logEventWithParam(
            EVENT_TYPE,
            REFUND_SCREEN_INTERACTION_TYPE,
            interactionType
        )
    }

    override fun openRequestRefund() {
        logInteraction(INTERACTION_OPEN_REQUEST_REFUND)
    }

    override fun openOrder() {
        logInteraction(INTERACTION_OPEN_ORDER)
    }


    companion object {
        private const val EVENT_TYPE = "RefundScreenInteraction"

        private const val REFUND_SCREEN_INTERACTION_TYPE = "RefundScreenInteractionType"

        /**
         * These strings are sent as the parameter value, so renaming one changes what analytics
         * records.
         */
        private const val INTERACTION_OPEN_REQUEST_REFUND = "OpenRequestRefund"
        private const val INTERACTION_OPEN_ORDER = "OpenOrder"
    }

}
