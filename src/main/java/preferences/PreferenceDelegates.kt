/*
 * Extension factories pair a key and a default with the matching SharedPreferences getter and
 * Editor putter, producing a PreferenceProperty delegate for each supported type.
 */
package preferences

import android.content.SharedPreferences

fun SharedPreferences.booleanPreference(key: String, defValue: Boolean): PreferenceProperty<Boolean> {
    return PreferenceProperty(this, key, defValue,
        SharedPreferences::getBoolean,
        SharedPreferences.Editor::putBoolean)
}

fun SharedPreferences.intPreference(key: String, defValue: Int): PreferenceProperty<Int> {
    return PreferenceProperty(this, key, defValue,
        SharedPreferences::getInt,
        SharedPreferences.Editor::putInt)
}

fun SharedPreferences.stringSetPreference(
    key: String
): PreferenceProperty<Set<String>?> {
    // The default is an empty set, so an unset key reads as empty even though the type allows
    // null.
    return PreferenceProperty(this, key, emptySet(),
        SharedPreferences::getStringSet,
        SharedPreferences.Editor::putStringSet)
}

fun SharedPreferences.stringPreference(
    key: String,
    defValue: String?
): PreferenceProperty<String?> {
    // A null default makes an unset key read as null, so callers can tell a missing value from an
    // empty one.
    return PreferenceProperty(this, key, defValue,
        SharedPreferences::getString,
        SharedPreferences.Editor::putString)
}
