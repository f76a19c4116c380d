/*
 * Supplies the device advertising ID as a token. It returns null when ad tracking is limited, when
 * the ID is all zeros, or when the lookup fails.
 */
package ads.identifier

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import credentials.TokenSource
import logging2.getLogger

class AdvertisingIdProvider(private val context: Context) : TokenSource {

    override fun getToken(): String? {
        return try {
            // Any exception from this lookup is caught below and logged, so callers get null
            // instead of an exception.
            val adIdInfoClient = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val advertisingId = adIdInfoClient.id
            when {
                adIdInfoClient.isLimitAdTrackingEnabled || advertisingId == "00000000-0000-0000-0000-000000000000" -> null
                else -> advertisingId
            }
        } catch (e: Exception) {
            getLogger().logError(e)
            null
        }
    }
}
