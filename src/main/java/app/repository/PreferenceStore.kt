/*
 * Declares get and set for one nullable string preference.
 */
package app.repository

interface PreferenceStore{
    fun getPreference(): String?

    fun setPreference(payLaterPreference: String?)
}
