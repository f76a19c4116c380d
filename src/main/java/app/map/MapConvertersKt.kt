/*
 * Converts LatLng2 coordinates and MapMarker values into the Google Maps types used by the map
 * code.
 */
package app.map

import app.map2.MapMarker
import app.model2.LatLng2
import com.google.android.gms.maps.model.LatLng

internal fun LatLng2.createLatLng() = LatLng(
    latitude,
    longitude
)

internal fun MapMarker.createMapItem() = MapMarkerItem(
    latLng.createLatLng(),
    title,
    snippet
)
