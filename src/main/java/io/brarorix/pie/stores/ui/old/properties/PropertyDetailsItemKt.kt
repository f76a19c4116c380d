/*
 * Wraps a Property as a list row, attaching its distance from the given location, or null when no
 * location is known, which later sorts the row behind rows with a distance.
 */
package io.brarorix.pie.stores.ui.old.properties

import android.location.Location
import io.brarorix.pie.stores.ui.old.properties.PropertyListItem.PropertyDetailsItem
import property.model.Property
import app.store.images.distanceTo

fun Property.toPropertyDetailsItem(location: Location?): PropertyDetailsItem {
    return if (location == null) {
        PropertyListItem.PropertyDetailsItem(this, null)
    } else {
        PropertyListItem.PropertyDetailsItem(this, distanceTo(location))
    }
}
