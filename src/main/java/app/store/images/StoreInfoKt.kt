package app.store.images

import android.location.Location
import property.model.Property

/**
 * Null when the property has no location or the destination is null; otherwise the distance in
 * metres, truncated to Int.
 */
fun Property.distanceTo(destination: Location?): Int? =
    address?.latLng?.let { loc ->
        Location("").also {
            it.latitude = loc.latitude
            it.longitude = loc.longitude
        }
    }?.let { location ->
        destination?.distanceTo(location)?.toInt()
    }

// Joins the street line and the postal code/city line, separated by " | " only when both are present
fun Property.addressLine(): String {
    // trim drops the stray space when either part is missing, so "Main St" plus nothing stays
    // "Main St".
    val line1 = "${address?.address1 ?: ""} ${address?.address2 ?: ""}".trim()
    val line2 = "${address?.postalCode ?: ""} ${address?.city ?: ""}".trim()
    return if (line1.isBlank() || line2.isBlank()) {
        "$line1 $line2".trim()
    } else {
        "$line1 | $line2"
    }
}
