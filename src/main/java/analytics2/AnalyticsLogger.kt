/*
 * Contract for logging views of a list screen and its no-results screen.
 */
package analytics2

interface AnalyticsLogger {
    fun logNoResultsScreen(screenClass: Class<*>)
    fun logListScreen(screenClass: Class<*>)
}
