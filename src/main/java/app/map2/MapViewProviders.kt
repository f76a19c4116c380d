/*
 * Supplies one shared MapViewProvider that draws a themed, full-size box with a centred label in
 * place of a map. Callers read the provider field and call render from inside a composable.
 */
package app.map2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model2.LatLng2

object MapViewProviders {
// Placeholder that only shows a labelled box instead of a real map.
val provider: MapViewProvider =
  object : MapViewProvider {
    @Composable
    override fun render(
      modifier: Modifier,
      latLng: LatLng2,
      zoom: Float,
      scrollEnabled: Boolean,
      zoomEnabled: Boolean,
      rotateEnabled: Boolean,
      contentPadding: PaddingValues,
      markers: List<MapMarker>
    ) {
      // fillMaxSize is chained after the caller's modifier, so the box takes all the space its
      // parent allows and is tinted with the theme's surfaceVariant colour.
      Box(
        modifier
          .fillMaxSize()
          .background(
            MaterialTheme.colorScheme.surfaceVariant
          ),
        contentAlignment = Alignment.TopStart
      ) {
        // The child's own align(Center) overrides the box's TopStart content alignment, so the
        // label sits in the middle; onSurfaceVariant keeps it readable against the box colour.
        Text(
          "Map View",
          modifier =
            Modifier
              .align(
                Alignment.Center
              ),
          color = MaterialTheme.colorScheme.onSurfaceVariant
        )
      }
    }
  }
}
