/*
 * Sends analytics events to Firebase Analytics by copying string parameter maps into Bundles.
 * Every event passes through one private helper, which adds a debug flag and the event name before
 * logging. One-time events check an injected EventCache under a key the caller supplies, so each
 * key fires at most once until clearCache empties that cache.
 */
package analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.ui.support.FeatureFlags
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsLogger(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val cache: EventCache,
) : AnalyticsLogger {

    private fun logToFirebase(name: String, bundle: Bundle) {
        // The debug flag is added only in debug mode, and TAG is written last, so a caller
        // parameter named TAG is always replaced by the event name.
        if (FeatureFlags.isDebugMode()) bundle.putInt("debug_mode", 1)
        bundle.putString("TAG", name)
        firebaseAnalytics.logEvent(name, bundle)
    }

    override fun logEvent(name: String, params: Map<String, String>) {
        val bundle = Bundle().apply {
            for ((key, value) in params) putString(key, value)
        }
        logToFirebase(name, bundle)
    }

    override fun logEventWithParam(name: String, paramKey: String, paramValue: String) {
        logToFirebase(name, Bundle().apply { putString(paramKey, paramValue) })
    }

    override fun logEventOnce(name: String, paramKey: String, paramValue: String, eventKey: String) {
        // The key is recorded before the event is sent, so later calls with the same eventKey are
        // ignored even if they pass a different name or value.
        if (!cache.contains(eventKey)) {
            cache.add(eventKey)
            logToFirebase(name, Bundle().apply { putString(paramKey, paramValue) })
        }
    }

    override fun clearCache() = cache.clear()

    override fun logScreenViewEvent(screenName: String, screenClass: String, params: Map<String, String>) {
        val bundle = bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to screenName,
            FirebaseAnalytics.Param.SCREEN_CLASS to screenClass,
        ).apply {
            // Caller params are put after the screen name and class, so an entry with the same key
            // replaces those values.
            for ((key, value) in params) putString(key, value)
        }
        logToFirebase(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
