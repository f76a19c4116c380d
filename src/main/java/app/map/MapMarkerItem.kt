/*
 * Adapts a marker's position, title and snippet for the clustering library; as a data class, two
 * items with equal fields compare equal.
 */
package app.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

internal data class MapMarkerItem(
    private val itemPosition: LatLng,
    private val itemTitle: String,
    private val itemSnippet: String
) : ClusterItem {
    /**
     * Every marker gets z-index 0.
     */
    override fun getZIndex(): Float = 0f

    override fun getSnippet(): String = itemSnippet

    override fun getPosition(): LatLng = itemPosition

    override fun getTitle(): String = itemTitle
}
