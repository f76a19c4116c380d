/*
 * Maps claim order confirmation events onto AnalyticsLogger calls: one screen view named
 * ClaimOrderConfirmationScreen and two interactions. The interactions share the event name and
 * parameter key and differ only in the value.
 */
package claims.analytics

import analytics.AnalyticsLogger

class ClaimOrderConfirmationEventLogger(private val eventLogger: AnalyticsLogger) : ClaimOrderConfirmationEvents {
    override fun trackScreen(screenClass: Class<*>) {
        // The second argument is the class's simple name, so screens reporting here are told apart
        // only by that name.
        eventLogger.logScreenViewEvent(
            "ClaimOrderConfirmationScreen",
            screenClass.simpleName
        )
    }

    override fun startNewClaim() {
        eventLogger.logEventWithParam(
            "ClaimOrderConfirmationInteraction",
            "ClaimOrderConfirmationInteractionType",
            "StartNewClaim"
        )
    }

    override fun cancel() {
        eventLogger.logEventWithParam(
            "ClaimOrderConfirmationInteraction",
            "ClaimOrderConfirmationInteractionType",
            "Cancel"
        )
    }
}
