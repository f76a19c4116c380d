/*
 * Sends both screen views to the analytics.AnalyticsLogger event logger, pairing a fixed screen
 * name with the simple name of the class passed in.
 */
package analytics2

class EventScreenLogger(
    private val eventLogger: analytics.AnalyticsLogger
) : AnalyticsLogger {

    override fun logNoResultsScreen(screenClass: Class<*>) {
        logScreen("CountryListNoResultsScreen", screenClass)
    }

    override fun logListScreen(screenClass: Class<*>) {
        logScreen("CountryListScreen", screenClass)
    }

    private fun logScreen(screenName: String, screenClass: Class<*>) {
        // Only the simple name is sent, so same-named classes in different packages log alike.
        val screenClassName = screenClass.simpleName
        eventLogger.logScreenViewEvent(screenName, screenClassName)
    }
}
