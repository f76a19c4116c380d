/*
 * Declares a contract that takes handlers for four location request outcomes.
 */
package location

interface LocationCallbacks {

    fun deliver(
        onLocationReceived: () -> Unit,
        onLocationTimeout: () -> Unit,
        onLocationPermissionDenied: () -> Unit,
        onLocationProviderDisabled: () -> Unit
    )

}
