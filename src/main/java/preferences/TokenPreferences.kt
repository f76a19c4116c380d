/*
 * Read-only view of the access and refresh tokens in the plain UserPreferences file, using the
 * same key names as EncryptedUserPreferences.
 */
package preferences

import android.content.Context

class TokenPreferences(context: Context) : PreferencesBase(context, "UserPreferences") {
    private val accessTokenDelegate = preferences.stringPreference("accessToken", defValue = null)
    val accessToken by accessTokenDelegate

    private val refreshTokenDelegate = preferences.stringPreference("refreshToken", defValue = null)
    val refreshToken by refreshTokenDelegate
}
