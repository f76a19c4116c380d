/*
 * Contract for a map screen: show MapItems, enable or disable my location, show a Location and
 * move the camera to a LatLng2.
 */
package map.items

import android.location.Location
import app.model2.LatLng2

internal interface MapView {

    fun showMapItems(items: List<MapItem>)

    fun setMyLocationEnabled(enabled: Boolean)

    fun showLocation(location: Location)

    fun moveCamera(latLng: LatLng2)

}
