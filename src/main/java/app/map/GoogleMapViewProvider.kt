/*
 * Renders a Compose Google map centered on the given coordinates and zoom, with an optional marker
 * at that center and clustered markers built from the MapMarker list. Camera, map properties and
 * UI settings are held in remembered state that is created on the first composition.
 */
package app.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.map2.MapMarker
import app.map2.MapViewProvider
import app.model2.LatLng2
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.clustering.Clustering
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState

internal class GoogleMapViewProvider : MapViewProvider {

    @OptIn(MapsComposeExperimentalApi::class)
    @Composable
    override fun render(
        modifier: Modifier,
        latLng: LatLng2,
        zoomLevel: Float,
        myLocationEnabled: Boolean,
        myLocationButtonEnabled: Boolean,
        uiEnabled: Boolean,
        contentPadding: PaddingValues,
        markers: List<MapMarker>
    ) {
        val cameraPosition = CameraPosition.fromLatLngZoom(latLng.createLatLng(), zoomLevel)
        // This has no keys, so the camera starts at the first composition's position, and later
        // latLng or zoomLevel arguments don't move it.
        val defaultCameraPositionState = rememberCameraPositionState {
            position = cameraPosition
        }
        // Keyless remember keeps isMyLocationEnabled at its first value across recompositions.
        val defaultProperties = remember {
            mutableStateOf(
                MapProperties(
                    isBuildingEnabled = true,
                    isIndoorEnabled = true,
                    isMyLocationEnabled = myLocationEnabled,
                )
            )
        }
        // A single flag, uiEnabled, switches the compass, the my-location button, the gestures and
        // the zoom controls together, and only its first value is used.
        val uiSettingsState = remember {
            mutableStateOf(
                MapUiSettings(
                    compassEnabled = uiEnabled,
                    indoorLevelPickerEnabled = uiEnabled,
                    myLocationButtonEnabled = uiEnabled,
                    rotationGesturesEnabled = uiEnabled,
                    scrollGesturesEnabled = uiEnabled,
                    zoomControlsEnabled = uiEnabled,
                    zoomGesturesEnabled = uiEnabled
                )
            )
        }
        val markerController = rememberMarkerState(position = cameraPosition.target)

        GoogleMap(
            modifier = modifier.background(MaterialTheme.colorScheme.background),
            cameraPositionState = defaultCameraPositionState,
            uiSettings = uiSettingsState.value,
            properties = defaultProperties.value,
            contentPadding = contentPadding
        ) {
            // myLocationButtonEnabled only decides whether a marker is drawn at the initial camera
            // target; the map's own button follows uiEnabled.
            if (myLocationButtonEnabled) {
                Marker(
                    state = markerController
                )
            }
            // Markers are converted to MapMarkerItem on each recomposition and grouped by the
            // clustering library.
            Clustering(items = markers.map { it.createMapItem() })
        }
    }

}
