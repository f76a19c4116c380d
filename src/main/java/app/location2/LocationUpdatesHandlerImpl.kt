/*
 * Fetches one location by turning the provider's callback into a suspending call, bounded by a
 * timeout and run on the IO dispatcher. Cancellation, including timeout, cancels the provider
 * request. A SecurityException goes to the permission callback and a timeout to the timeout
 * callback.
 */
package app.location2

import android.location.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import location.LocationFetcher
import logging2.LoggerProvider

class LocationUpdatesHandlerImpl(private val locationProvider: LocationProvider) : LocationFetcher {
    override suspend fun fetchSingleLocation(
        onLocationReceived: (Location) -> Unit,
        onLocationTimeout: () -> Unit,
        onLocationPermissionDenied: () -> Unit,
        timeout: Long
    ) {
        try {
            val location = withContext(Dispatchers.IO) {
                // timeout is in milliseconds, as withTimeout takes a Long of millis.
                withTimeout(timeout) {
                    suspendCancellableCoroutine<Location> { continuation ->
                        continuation.invokeOnCancellation {
                            locationProvider.cancel()
                        }
                        locationProvider.requestLocation { continuation.resume(it) }
                    }
                }
            }
            // Runs after withContext returns, so it is on the caller's dispatcher, not IO.
            onLocationReceived(location)
        } catch (e: SecurityException) {
            LoggerProvider.logger.logError(e)
            onLocationPermissionDenied()
        } catch (e: TimeoutCancellationException) {
            LoggerProvider.logger.logError(e)
            onLocationTimeout()
        }
    }
}
