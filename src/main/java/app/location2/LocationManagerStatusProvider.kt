/*
 * Reports whether location is on by asking the system location service if the GPS or network
 * provider is enabled.
 */
package app.location2

import android.content.Context
import android.location.LocationManager

class LocationManagerStatusProvider(private val context: Context) : LocationStatusProvider {
    override fun isLocationEnabled(): Boolean =
        context.getSystemService(Context.LOCATION_SERVICE)
            .let { it as LocationManager }
            .let {
                try {
                    it.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                            it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                } catch (_: Exception) {
                    // Any exception from the provider checks counts as location being off.
                    false
                }
            }
}
