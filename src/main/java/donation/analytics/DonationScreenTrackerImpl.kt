/*
 * Records donation screen views through an AnalyticsLogger. Each method pairs its own fixed screen
 * name with the class the caller passes.
 */
package donation.analytics

import analytics.AnalyticsLogger

class DonationScreenTrackerImpl(private val eventLogger: AnalyticsLogger) : DonationScreenTracker {

    private fun logScreen(
        screenName: String,
        screenClass: Class<*>
    ) {
        // Only the class's simple name is sent, so two classes with the same simple name in
        // different packages log the same value.
        eventLogger.logScreenViewEvent(
            screenName = screenName,
            screenClass = screenClass.simpleName
        )
    }

    override fun trackSuccessScreen(screenClass: Class<*>) {
        logScreen("DonationSuccessScreen", screenClass)
    }

    override fun trackErrorScreen(screenClass: Class<*>) {
        logScreen("DonationErrorScreen", screenClass)
    }

    override fun trackCharitiesScreen(screenClass: Class<*>) {
        logScreen("CharitiesScreen", screenClass)
    }

}
