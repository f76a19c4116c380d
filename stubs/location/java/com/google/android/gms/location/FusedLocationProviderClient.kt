// Stand-in for Google Play services' fused location provider (play-services-location), which needs
// Play services on the device and can't run here. It reads the device's own location service
// (android.location.LocationManager, its GPS and network providers): only the members the app
// calls.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

@SuppressLint("MissingPermission")
class FusedLocationProviderClient internal constructor(context: Context) {

    private val locationManager = context.getSystemService(LocationManager::class.java)!!
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    private fun providers() = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        .filter { locationManager.allProviders.contains(it) }

    /** The newest fix the device has, or null when it has none. */
    fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken?): Task<Location> =
        Tasks.forResult<Location>(providers().mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time })

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        removeLocationUpdates(callback)
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        listeners[callback] = listener
        providers().forEach {
            locationManager.requestLocationUpdates(it, request.intervalMillis, request.minUpdateDistanceMeters, listener, looper)
        }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}
