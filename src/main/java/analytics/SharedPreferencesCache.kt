/*
 * Keeps event keys as boolean flags in a private SharedPreferences file named by cacheName, which
 * is opened lazily on first use; only the presence of a key matters.
 */
package analytics

import android.annotation.SuppressLint
import android.content.Context

class SharedPreferencesCache(
    private val context: Context,
    private val cacheName: String,
) : EventCache {

    private val prefs by lazy { context.getSharedPreferences(cacheName, Context.MODE_PRIVATE) }

    override fun add(key: String) {
        // apply writes to disk asynchronously, while contains sees the new key at once.
        prefs.edit().putBoolean(key, true).apply()
    }

    @SuppressLint("ApplySharedPref")
    override fun clear() {
        // commit blocks until the clear is written, which the lint suppression permits.
        prefs.edit().clear().commit()
    }

    override fun contains(key: String): Boolean = prefs.contains(key)
}
