/*
 * Delegate that links one preferences key to a typed getter and Editor putter. Every read and
 * write goes to the store, with no cached copy.
 */
package preferences

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlin.reflect.KProperty

class PreferenceProperty<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defValue: T,
    private val getFunction: SharedPreferences.(String, T) -> T,
    private val setFunction: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return prefs.getFunction(key, defValue)
    }

    @SuppressLint("CommitPrefEdits")
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // apply() updates memory at once and writes to disk in the background.
        prefs.edit().setFunction(key, value).apply()
    }
}
