package claimdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.clickableWithRipple
import app.compose.util.isPreviewMode
import app.map2.MapViewProvider
import app.map2.MapViewProviders
import app.model2.LatLng2
import app.ui.components.FullScreenDialog
import app.topappbar.MediumTopAppBar
import com.brarorix.pie.resources.R
import org.koin.compose.koinInject

/**
 * Reusable map view component that can be embedded in any screen.
 * Uses MapViewProvider to render the map.
 *
 * In preview mode, the provider is taken from MapViewProviders instead of Koin.
 * Tapping the map opens it in a full screen dialog.
 */
@Composable
fun CustomsMapView(
    modifier: Modifier = Modifier,
    latLng: LatLng2,
) {
    // In preview mode, use static provider to avoid Koin dependency
    val mapProvider = if (isPreviewMode()) {
        // remember keeps the preview-mode lookup to one call for as long as this view stays
        // composed.
        remember { MapViewProviders.provider }
    } else {
        // Outside preview the provider comes from Koin, so a MapViewProvider binding must exist.
        koinInject<MapViewProvider>()
    }

    // State to manage full screen display
    var isFullScreen by remember { mutableStateOf(false) }
    // This constant zoom is shared by the preview and the full-screen map, so both open at level
    // 18. Nothing here ever changes it.
    val currentZoom = remember { 18f }

    // 1. Map Preview Block
    Box(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.surface)
    ) {
        // Render the map view; the small preview is not interactive.
        mapProvider.render(
            modifier = Modifier.fillMaxSize(),
            latLng = latLng,
            zoom = currentZoom,
            scrollEnabled = false, // EXCLUSIVE: Scroll/Interaction OFF in the small preview
            zoomEnabled = true, // INCLUSIVE: Traffic ON in preview
            rotateEnabled = false,
            contentPadding = PaddingValues(),
            markers = emptyList()
        )

        // Transparent overlay to intercept the tap and trigger full screen mode
        Box(Modifier
            .fillMaxSize()
            .clip(MaterialTheme.shapes.medium).clickableWithRipple(onClick = { isFullScreen = true }))
    }

    // 2. Full Screen Dialog (only shown when isFullScreen is true)
    if (isFullScreen) {
        // The dialog reuses the same provider and target. isFullScreen is held with remember, not
        // rememberSaveable, so an open dialog is not restored after recreation.
        FullScreenMapView(
            mapProvider = mapProvider,
            latLng = latLng,
            initialZoom = currentZoom,
            onDismiss = {
                isFullScreen = false
            }
        )
    }


}

/**
 * A column with a standard Medium Top App Bar above the given content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnWithTopAppBar(
    title: String,
    onBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Column {
        MediumTopAppBar(
            title = title,
            onBackClick = onBack
        )
        // Content runs in ColumnScope below the app bar, which lets the caller use weight(1f) to
        // give the map the remaining height.
        content()
    }
}

/**
 * The content displayed when the map view is expanded to full screen.
 */

@Composable
private fun FullScreenMapView(
    mapProvider: MapViewProvider,
    latLng: LatLng2,
    initialZoom: Float,
    onDismiss: () -> Unit
) {


    // Use the FullScreenDialog component with MediumTopAppBar title
    FullScreenDialog(
        onDismissRequest = onDismiss
    ) {
        // The back arrow also calls onDismiss, so both ways out reset isFullScreen to false.
        ColumnWithTopAppBar(
            title = stringResource(R.string.current_user_position),
            onBack = onDismiss
        ) {
            // MAP COMPONENT: Takes up all remaining vertical space and all horizontal space.
            mapProvider.render(
                modifier = Modifier.fillMaxWidth()           // Use all horizontal space
                    .weight(1f)    // Use all available remaining vertical space
                    .padding(16.dp),                    // Apply uniform padding around the map
                latLng = latLng,
                zoom = initialZoom,
                scrollEnabled = true, // EXCLUSIVE: Scroll/Interaction ON in the full screen
                rotateEnabled = true, // INCLUSIVE: Controls ON in full screen
                zoomEnabled = true, // INCLUSIVE: Traffic ON in fullscreen
                contentPadding = PaddingValues(),
                markers = emptyList()
            )
        }
    }
}
