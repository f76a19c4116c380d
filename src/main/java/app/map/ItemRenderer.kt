/*
 * Draws each clustered item as a bitmap captured from a marker view, so the map shows that view's
 * layout as a custom icon.
 */
package app.map

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import app.ui2.captureViewBitmap
import app.ui2.getColor
import app.colors.ColorResources
import map.items.createMarkerView
import map.items.markerScaleRatio

internal class ItemRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<GoogleMapItem>
) : DefaultClusterRenderer<GoogleMapItem>(context, map, clusterManager) {

    private val anchorY = context.markerScaleRatio()

    var isZoomedOut = true

    init {
        // Groups of fewer than three items are drawn as individual markers.
        minClusterSize = 3
    }

    /**
     * Every cluster gets the same color, whatever its size.
     */
    override fun getColor(clusterSize: Int): Int {
        return context.getColor(ColorResources.clusterColor)
    }

    /**
     * isZoomedOut is read here, so a change to it only shows once the items are rendered again.
     */
    override fun onBeforeClusterItemRendered(googleMapItem: GoogleMapItem, markerOptions: MarkerOptions) {
        val view = googleMapItem.mapItem.createMarkerView(context, isZoomedOut)
        // The icon is centered horizontally, and its vertical anchor comes from markerScaleRatio.
        markerOptions
            .anchor(0.5f, anchorY)
            .icon(BitmapDescriptorFactory.fromBitmap(view.captureViewBitmap()))
    }
}
