// Stand-in for play-services-location's LocationRequest (see FusedLocationProviderClient.kt): the
// update interval and distance that the stand-in client passes to the device's location service.
package com.google.android.gms.location

class LocationRequest private constructor(
    val intervalMillis: Long,
    val minUpdateIntervalMillis: Long,
    val minUpdateDistanceMeters: Float,
    val priority: Int,
) {
    /**
     * No argument is checked here, whereas the library's builder rejects a negative interval or
     * distance and an unknown priority.
     */
    class Builder(private val intervalMillis: Long) {
        private var minUpdateIntervalMillis = intervalMillis
        private var minUpdateDistanceMeters = 0f
        private var priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY

        fun setMinUpdateIntervalMillis(millis: Long) = apply { minUpdateIntervalMillis = millis }
        fun setMinUpdateDistanceMeters(meters: Float) = apply { minUpdateDistanceMeters = meters }
        fun setPriority(priority: Int) = apply { this.priority = priority }
        fun build() = LocationRequest(intervalMillis, minUpdateIntervalMillis, minUpdateDistanceMeters, priority)
    }
}

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
    const val PRIORITY_BALANCED_POWER_ACCURACY = 102
}

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

class LocationResult private constructor(val locations: List<android.location.Location>) {
    companion object {
        @JvmStatic
        fun create(locations: List<android.location.Location>) = LocationResult(locations)
    }
}
