package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Creates a [Timber.Tree] that reports [Log.ERROR] messages to Crashlytics.
 */
fun crashlyticsTree(): Timber.Tree = object : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Exact match, so only ERROR is sent. ASSERT (wtf) and all lower priorities are dropped.
        if (priority == Log.ERROR) {
            // Record the exception if present, or a new one built from the message if not.
            val throwable = t ?: Exception(message)
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}
