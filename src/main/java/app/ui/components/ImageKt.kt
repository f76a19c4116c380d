/*
 * Loads a photo with Coil from a URL, URI or file and draws it inside a box, with optional pinch
 * zoom. While the painter reports a Loading state, a centred progress indicator can be shown. When
 * zoom is on, withZoom keeps the scale and pan offset as remembered state, updates them from
 * transform gestures and resets them whenever the photo changes.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import app.model2.PhotoSource

/**
 * Zoom never goes below the original size or above five times it.
 */
private val ZoomRange = 1f..5F

@Composable
fun BoxScope.Image(
    modifier: Modifier = Modifier,
    photo: PhotoSource,
    contentScale: ContentScale = ContentScale.Fit,
    showProgress: Boolean = true,
    zoomable: Boolean = false,
) {
    val context = LocalContext.current

    // The when maps each PhotoSource variant to the matching Coil data value, so adding a variant
    // makes this expression fail to compile until it is handled.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(
                when (photo) {
                    is PhotoSource.PhotoUrl -> photo.url
                    is PhotoSource.PhotoUri -> photo.uri
                    is PhotoSource.PhotoFile -> photo.file
                }
            )
            .scale(coil.size.Scale.FILL)
            .build(),
    )

    // Without zoom the bare Modifier is chained, so then() below adds nothing.
    val modifierWithZoom = if (zoomable) {
        Modifier.withZoom(model = photo)
    } else {
        Modifier
    }

    // The spinner appears only while Coil is loading and is centred through the BoxScope align.
    if (showProgress && painter.state is AsyncImagePainter.State.Loading) {
        CircularProgressIndicator(modifier = Modifier.size(40.dp, 40.dp).align(Alignment.Center))
    }

    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .then(modifierWithZoom),
        contentScale = contentScale,
    )
}

@Composable
private fun Modifier.withZoom(
    model: Any,
): Modifier {
    // Both values survive recomposition and are read by the graphics layer below.
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }

    // Reset zoom and pan whenever the shown model changes.
    LaunchedEffect(model) {
        scale = 1f
        offset = Offset.Zero
    }

    // pointerInput is keyed on Unit, so the gesture detector is never restarted and reads the
    // delegated state directly.
    return then(
        Modifier
            .pointerInput(Unit) {
                // Zoom is multiplicative and then clamped, for example scale 4 with zoom 1.5 gives
                // 6, which is clamped to 5. When the scale is back at exactly 1, the offset snaps
                // to zero so the image recentres.
                detectTransformGestures { _, pan, zoom, _ ->
                    scale *= zoom
                    scale = scale.coerceIn(ZoomRange)

                    offset = if (scale == 1f) Offset.Zero else offset + pan
                }
            }
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale,
                translationX = offset.x,
                translationY = offset.y,
            ),
    )
}
