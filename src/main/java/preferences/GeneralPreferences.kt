/*
 * Keeps the chosen category names and an advertising id as read-write properties in the plain
 * GeneralPreferences file.
 */
package preferences

import android.content.Context

class GeneralPreferences(context: Context) : PreferencesBase(context, "GeneralPreferences") {

    private val selectedCategoriesDelegate = preferences.stringSetPreference("SelectedCategories")
    /**
     * The explicit nullable type matches the delegate's Set<String>? and lets null be assigned.
     */
    var selectedCategories: Set<String>? by selectedCategoriesDelegate

    private val advertisingIdDelegate = preferences.stringPreference("advertisingId", defValue = null)
    var advertisingId by advertisingIdDelegate
}
