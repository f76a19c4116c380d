/*
 * Base for named private preferences files. Subclasses reach the store through preferences, which
 * opens the file lazily on first access.
 */
package preferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

abstract class PreferencesBase(
    private val context: Context,
    private val prefsName: String
) {
    private val prefsLazy = lazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    protected open val preferences: SharedPreferences
        get() = prefsLazy.value

    @SuppressLint("ApplySharedPref")
    fun clearAll() {
        // commit() writes synchronously, so the file is empty on disk when this returns.
        preferences.edit().clear().commit()
    }
}
