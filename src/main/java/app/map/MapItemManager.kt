/*
 * Keeps the clustered markers of a GoogleMap in step with a list of MapItem values. Camera-idle
 * and marker-click events go to the clustering library, and item clicks are reported through
 * onItemClick. All items are re-rendered when the zoom crosses 16, so the renderer can switch
 * between its zoomed-out and zoomed-in marker views.
 */
package app.map

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import map.items.MapItem

internal class MapItemManager(
    context: Context,
    private val googleMap: GoogleMap,
    private val onItemClick: (MapItem) -> Unit
) {
    private val clusterManager = ClusterManager<GoogleMapItem>(context, googleMap)
    private val itemsById: MutableMap<String, MapItem> = HashMap()
    private val renderer = ItemRenderer(context, googleMap, clusterManager)

    init {
        clusterManager.apply {
            setRenderer(renderer)
            // Returning false lets the map's default marker-click handling still run after the
            // callback.
            setOnClusterItemClickListener { item -> onItemClick(item.mapItem).let { false } }
        }
        googleMap.apply {
            setOnCameraIdleListener(clusterManager)
            setOnMarkerClickListener(clusterManager)
            setOnCameraMoveListener {
                val currentZoomLevel = googleMap.cameraPosition.zoom
                // For example, zoom 15.9 counts as zoomed out and 16 as zoomed in, and only a
                // change between the two re-adds the items.
                val newIsZoomedOut = currentZoomLevel < 16
                if (newIsZoomedOut != renderer.isZoomedOut) {
                    renderer.isZoomedOut = newIsZoomedOut
                    itemsById.clear()
                    setItems(currentItems)
                }
            }
        }
    }

    /**
     * The camera listener reads this, and it runs only after construction, so the value is set by
     * then.
     */
    private var currentItems: List<MapItem> = emptyList()

    fun setItems(mapItems: List<MapItem>) {
        this.currentItems = mapItems
        val all = mapItems.map {
            val existingItem = itemsById[it.id]
            if (existingItem != null) {
                // An item already on the map keeps its other fields and takes the new coordinates
                // and name.
                existingItem.copy(
                    latLng = it.latLng,
                    name = it.name
                )
            } else {
                it
            }
        }
        itemsById.clear()
        // If ids repeat, the later item wins in this map, though every item is still added to the
        // cluster.
        all.associateByTo(itemsById) { it.id }
        clusterManager.clearItems()
        val items = all.map { GoogleMapItem(it) }
        clusterManager.addItems(items)
        clusterManager.cluster()
    }
}
