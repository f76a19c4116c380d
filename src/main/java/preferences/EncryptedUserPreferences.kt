/*
 * Stores a migration flag and the access and refresh tokens as read-write properties in the
 * encrypted preferences file EncryptedUserPreferences.
 */
package preferences

import android.content.Context

class EncryptedUserPreferences(context: Context) : SecurePreferences(context, "EncryptedUserPreferences") {

    /**
     * Delegates built here read preferences during construction, so the encrypted file is opened
     * at that point.
     */
    private val migratedFlagDelegate = preferences.booleanPreference("hasMigratedFromNonEncryptedPrefs", defValue = false)
    var hasMigratedFromNonEncryptedPrefs by migratedFlagDelegate

    private val accessTokenDelegate = preferences.stringPreference("accessToken", defValue = null)
    var accessToken by accessTokenDelegate

    private val refreshTokenDelegate = preferences.stringPreference("refreshToken", defValue = null)
    var refreshToken by refreshTokenDelegate
}
