/*
 * Declares a suspending single location fetch that reports location, timeout or denied permission.
 */
package location

import android.location.Location

interface LocationFetcher {
    suspend fun fetchSingleLocation(
        onLocationReceived: (Location) -> Unit,
        onLocationTimeout: () -> Unit,
        onLocationPermissionDenied: () -> Unit,
        timeout: Long = 20000
    )
}
