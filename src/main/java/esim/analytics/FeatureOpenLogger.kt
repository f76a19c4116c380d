/*
 * Implements FeatureOpenActions by sending one analytics event whose single parameter names the
 * entry point, with both overrides going through logOpened.
 */
package esim.analytics

import analytics.AnalyticsLogger

class FeatureOpenLogger(private val eventLogger: AnalyticsLogger) : FeatureOpenActions {
    private fun logOpened(from: String) {
        eventLogger.logEventWithParam(
            "ESimFeatureOpened",
            "ESimFeatureOpenedFrom",
            from
        )
    }

    override fun openFromAccountScreen() {
        logOpened("AccountScreen")
    }
    override fun openFromDeepLink() {
        logOpened("DeepLink")
    }
}
