/*
 * Shows a full-screen map with one marker for each property that has coordinates. EvvaDorView
 * turns viewState.properties into markers on a background dispatcher whenever the list changes,
 * and keeps them in remembered state. MapView then draws those markers at a fixed center and zoom.
 * It uses a fixed provider in preview mode and an injected one otherwise, and pads the map below
 * the status bar.
 */
package evvador

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.compose.util.isPreviewMode
import app.map2.MapMarker
import app.map2.MapViewProvider
import app.map2.MapViewProviders
import app.model2.LatLng2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject
import property.model.Property

@Composable
private fun MapView(markers: List<MapMarker>) {
    val mapViewProvider: MapViewProvider =
        if (isPreviewMode()) remember { MapViewProviders.provider }
        else koinInject()

    val zoom = remember { 12f }
    val coordinates = remember { LatLng2(55.6740750, 12.5817843) }
    val density = LocalDensity.current
    // The top padding is the status-bar inset height converted from pixels to dp, so the map's
    // controls stay clear of the status bar.
    val safePadding = PaddingValues(top = with(density) { WindowInsets.statusBars.getTop(this).toDp() })
    mapViewProvider.render(Modifier.fillMaxSize(), coordinates, zoom, true, false, true, safePadding, markers)
}

@Composable
fun EvvaDorView(viewState: EvvaDorViewState) {
    // This starts empty, so the map first draws with no markers until the conversion below
    // finishes.
    var stores by remember { mutableStateOf(listOf<MapMarker>()) }
    // Keyed on the properties list, so an unequal new list cancels any running conversion and
    // starts it again.
    LaunchedEffect(viewState.properties) {
        withContext(Dispatchers.Default) {
            stores = viewState.properties.mapNotNull { it.toStore() }
        }
    }
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = MaterialTheme.colors.background), contentAlignment = Alignment.TopStart) {
        MapView(markers = stores)
    }
}

// Properties without a known location are left off the map.
private fun Property.toStore(): MapMarker? {
    val position = this.address?.latLng
    // A null description becomes an empty string, so every marker gets a non-null snippet.
    return if (position != null) MapMarker(this.name, this.description.orEmpty(), position) else null
}
