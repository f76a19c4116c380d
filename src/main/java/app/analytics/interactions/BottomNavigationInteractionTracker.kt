/*
 * Reports bottom navigation tab choices to the analytics logger, each as one event under a shared
 * event name and parameter key. Each override forwards its own interaction string through
 * logInteraction, and no state is kept between calls.
 */
package app.analytics.interactions

import analytics.AnalyticsLogger

class BottomNavigationInteractionTracker(private val eventLogger: AnalyticsLogger) : BottomNavigationActions {

    /**
     * The three arguments go to logEventWithParam in the order event name, parameter key,
     * interaction value.
     */
    private fun logInteraction(interactionType: String) {
        eventLogger.logEventWithParam(
            EVENT_TYPE,
            BOTTOM_NAVIGATION_INTERACTION_TYPE,
            interactionType
        )
    }

    override fun showRefundScreen() {
        logInteraction(INTERACTION_SHOW_REFUND_SCREEN)
    }

    override fun showAccountScreen() {
        logInteraction(INTERACTION_SHOW_ACCOUNT_SCREEN)
    }

    override fun showStoresScreen() {
        logInteraction(INTERACTION_SHOW_STORES_SCREEN)
    }


    companion object {
        private const val EVENT_TYPE = "BottomNavigationInteraction"

        private const val BOTTOM_NAVIGATION_INTERACTION_TYPE = "BottomNavigationInteractionType"

        private const val INTERACTION_SHOW_REFUND_SCREEN = "ShowRefundScreen"
        private const val INTERACTION_SHOW_ACCOUNT_SCREEN = "ShowAccountScreen"
        private const val INTERACTION_SHOW_STORES_SCREEN = "ShowStoresScreen"
    }

}
