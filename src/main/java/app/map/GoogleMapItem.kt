/*
 * Wraps a MapItem for the clustering library, takes its position from the item's coordinates, and
 * leaves title, snippet and z-index null.
 */
package app.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import map.items.MapItem

internal class GoogleMapItem(val mapItem: MapItem) : ClusterItem {

    override fun getZIndex(): Float? = null

    override fun getSnippet(): String? = null

    override fun getPosition(): LatLng = mapItem.latLng.createLatLng()

    override fun getTitle(): String? = null
}
