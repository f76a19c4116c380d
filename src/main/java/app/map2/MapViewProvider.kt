/*
 * Defines the composable contract a map implementation fulfils: draw a map centred at a coordinate
 * with a zoom level, gesture toggles, content padding and a list of markers.
 */
package app.map2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model2.LatLng2

interface MapViewProvider {
  @Composable
  fun render(
    modifier: Modifier,
    latLng: LatLng2,
    zoom: Float,
    scrollEnabled: Boolean,
    zoomEnabled: Boolean,
    rotateEnabled: Boolean,
    contentPadding: PaddingValues,
    markers: List<MapMarker>
  )
}
