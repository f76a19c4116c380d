/*
 * Contract reporting whether the device's location services are enabled.
 */
package app.location2

interface LocationStatusProvider {
    fun isLocationEnabled(): Boolean
}
