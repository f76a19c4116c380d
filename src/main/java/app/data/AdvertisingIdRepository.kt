/*
 * Exposes the advertising id held in GeneralPreferences as a PreferenceStore; reads and writes go
 * straight through, and a null id is passed on unchanged.
 */
package app.data

import app.repository.PreferenceStore
import preferences.GeneralPreferences

class AdvertisingIdRepository  constructor(
    private val generalPreferences: GeneralPreferences
) : PreferenceStore {

    override fun getPreference(): String? = generalPreferences.advertisingId

    override fun setPreference(advertisingId: String?) {
        generalPreferences.advertisingId = advertisingId
    }
}
