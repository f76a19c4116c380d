/*
 * Turns a distance in meters into display text, or null for a null distance.
 */
package app.ui.support

interface DistanceFormatter {
    fun formatDistance(distanceInMeters: Int?): String?
}
