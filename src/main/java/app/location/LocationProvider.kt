/*
 * Gets one location fix for a caller: it first makes a single high-accuracy current-location
 * request, and if that fails or gives no location it switches to periodic updates and hands over
 * the first non-null update. The fields cancellationSource and locationCallback hold whichever
 * request is live. cancel() tears down both, so it also serves as the reset step before updates
 * start.
 */
package app.location

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.atomic.AtomicBoolean

class LocationProvider(context: Context) : app.location2.LocationProvider {

    private val fusedClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    private var cancellationSource = CancellationTokenSource()
    private var locationCallback: LocationCallback? = null
    /**
     * Asks for updates every 10000 ms, never faster than every 1000 ms, and only after a move of
     * at least 50 m.
     */
    private val locationRequest: LocationRequest = LocationRequest.Builder(10000)
        .setMinUpdateIntervalMillis(1000)
        .setMinUpdateDistanceMeters(50f)
        .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        .build()

    override fun requestLocation(onLocationReceived: (Location) -> Unit) {
        // The new source replaces the stored one, so cancel() stops only the latest
        // current-location request.
        val source = CancellationTokenSource().also { cancellationSource = it }
        fusedClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, source.token)
            .addOnCompleteListener {
                // Skips the result if cancel() ran before the task completed, so no callback fires
                // after cancelling.
                if (!source.token.isCancellationRequested) onLocationTaskComplete(onLocationReceived, it)
            }
    }

    override fun cancel() {
        cancellationSource.cancel()
        locationCallback?.let(fusedClient::removeLocationUpdates)
        locationCallback = null
    }

    // Falls back to continuous updates when no current location could be obtained.
    private fun onLocationTaskComplete(onLocationReceived: (Location) -> Unit, task: Task<Location>) {
        if (task.isSuccessful && task.result != null) {
            onLocationReceived(task.result)
        } else {
            cancel()
            val listener = LocationUpdateCallback(onLocationReceived).also { locationCallback = it }
            fusedClient.requestLocationUpdates(locationRequest, listener, Looper.getMainLooper())
        }
    }

    private inner class LocationUpdateCallback(
        private val listener: (Location) -> Unit
    ) : LocationCallback() {

        /**
         * Limits this callback to one delivery even if more results arrive before the removal
         * takes effect.
         */
        private val delivered = AtomicBoolean(false)

        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.locations.firstOrNull { it != null }?.also {
                // Must be read before cancel(), which clears locationCallback, so a callback that
                // was replaced or cancelled delivers nothing.
                val active = locationCallback === this
                cancel()
                if (active && !delivered.getAndSet(true)) {
                    listener(it)
                }
            }
        }
    }

    companion object
}
