/*
 * Replaces the base class's plain file with an encrypted file of the same name, so subclasses
 * reach encrypted storage through the same preferences property.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

abstract class SecurePreferences(
    context: Context,
    sharedPrefsName: String
) : PreferencesBase(context, sharedPrefsName) {

    /**
     * The getter reads encryptedPrefs, which is declared below. Subclass initializers that call it
     * run after this class's own initializers, so encryptedPrefs is set by then.
     */
    override val preferences: SharedPreferences
        get() = encryptedPrefs.value

    // Encrypted preferences backed by an AES256-GCM master key, created on first access.
    private val encryptedPrefs = lazy {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            context,
            sharedPrefsName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
