/*
 * Contract for requesting a single location asynchronously and cancelling it.
 */
package app.location2

import android.location.Location

interface LocationProvider {
    fun requestLocation(onLocation: (Location) -> Unit)
    fun cancel()
}
