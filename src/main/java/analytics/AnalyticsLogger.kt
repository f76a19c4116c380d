/*
 * Contract for recording analytics events with string parameters, one-time events, screen views,
 * and for clearing what one-time events remember.
 */
package analytics

interface AnalyticsLogger {
    fun logEvent(name: String, params: Map<String, String>)
    fun logEventWithParam(name: String, paramKey: String, paramValue: String)
    fun logEventOnce(name: String, paramKey: String, paramValue: String, eventKey: String)
    fun clearCache()
    fun logScreenViewEvent(screenName: String, screenClass: String, params: Map<String, String> = emptyMap())
}
