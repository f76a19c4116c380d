package map.items

/**
 * Receives one call per MapItem to add as a marker, and one call to clear the markers.
 */
internal interface MapMarkerListener {

    fun addMarker(item: MapItem)

    fun clearMarkers()

}
