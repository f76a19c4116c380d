/*
 * Decides, for each location request, whether location is off, airplane mode is on, or runtime
 * permission must be checked or requested, and calls the matching callback. deliver checks the
 * status provider first, then airplane mode, and only then goes to requestPermissions.
 * requestPermissions stores the grant and deny callbacks in fields, because the system result
 * arrives later through the launcher registered on the fragment. The companion's result handler
 * reads those fields, and the timer reset at launch decides whether the outcome is logged.
 */
package app.location2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.session.ElapsedTimer
import location.LocationCallbacks
import permissions.events.PermissionEvents
import java.util.concurrent.atomic.AtomicBoolean

class LocationPermissionHandler(
    private val context: Context,
    private val locationStatusProvider: LocationStatusProvider,
    fragment: Fragment,
    private val runtimePermissionLogger: PermissionEvents
) : LocationCallbacks {

    /**
     * Assigned in requestPermissions before any launch, so they are set when the result handler
     * reads them.
     */
    private lateinit var onLocationPermissionGranted: () -> Unit
    private lateinit var onLocationPermissionDenied: () -> Unit

    // The system dialog is shown at most once per handler; later requests without permission are denied directly.
    private val permissionRequested = AtomicBoolean(false)
    private val requestTracker = ElapsedTimer()

    private val permissionLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionResult(this, runtimePermissionLogger, it)
        }

    override fun deliver(
        onLocationDisabled: () -> Unit,
        onAirplaneMode: () -> Unit,
        onLocationPermissionGranted: () -> Unit,
        onLocationPermissionDenied: () -> Unit
    ) {
        when {
            !locationStatusProvider.isLocationEnabled() -> onLocationDisabled()
            isAirplaneModeOn() -> onAirplaneMode()
            else -> requestPermissions(onLocationPermissionGranted, onLocationPermissionDenied)
        }
    }

    private fun requestPermissions(onGranted: () -> Unit, onDenied: () -> Unit) {

        onLocationPermissionGranted = onGranted
        onLocationPermissionDenied = onDenied

        if (hasLocationPermission()) {
            onGranted()
        } else if (!permissionRequested.getAndSet(true)) {
            permissionLauncher.launch(locationPermissions)
            // The timer restarts at launch; the result is logged only when its isExpired check
            // passes.
            requestTracker.reset()
        } else {
            onDenied()
        }
    }

    private fun hasLocationPermission(): Boolean {
        // Either fine or coarse permission is enough to count as granted.
        return locationPermissions.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * A missing setting falls back to 0, which counts as airplane mode off.
     */
    private fun isAirplaneModeOn(): Boolean =
        Settings.System.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

    companion object {
        private val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        private fun onPermissionResult(
            handler: LocationPermissionHandler,
            runtimePermissionLogger: PermissionEvents,
            map: Map<String, Boolean>
        ) {
            val expired = handler.requestTracker.isExpired()

            // One granted entry is enough; for example, coarse granted with fine denied counts as
            // granted, while an empty map counts as denied.
            if (map.values.any { it }) {
                if (expired) runtimePermissionLogger.locationGranted()
                handler.onLocationPermissionGranted()
            } else {
                if (expired) runtimePermissionLogger.locationRejected()
                handler.onLocationPermissionDenied()
            }
        }
    }
}
