package app.map

import com.google.android.gms.maps.model.LatLng
import eg.b_2
import map.items.MapItem

internal class GoogleMapItem(val mapItem: MapItem) : b_2 {

    override fun a(): Float? = null

    override fun b(): String? = null

    /**
     * Converted on every call; nothing is cached.
     */
    override fun getPosition(): LatLng = mapItem.latLng.createLatLng()

    override fun getTitle(): String? = null
}
