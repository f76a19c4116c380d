/*
 * Shows a list of photos full screen in a swipeable pager. It adds a close button, an optional
 * action button for pages that are files, and a dot indicator when there is more than one photo.
 * The pager's current page decides both which photo the action button acts on and which dot is
 * marked. Both the close button and dismissing the dialog call onPreviewCloseRequest.
 */
package app.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.buttons.RoundIconButton
import app.compose.util.colorIfDisabled
import app.model2.PhotoSource
import app.resources.DrawableIds

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FullscreenPhotosPreview(
    onPreviewCloseRequest: () -> Unit,
    photos: List<PhotoSource>,
    onPhotoClick: ((PhotoSource.PhotoFile) -> Unit)? = null,
) {
    // The page count comes from photos.size, so an empty list gives zero pages.
    val pagerState = rememberPagerState { photos.size }
    FullScreenDialog(onDismissRequest = onPreviewCloseRequest) {
        // The pager is placed first in the Box, so the buttons and indicator placed after it draw
        // on top of it.
        HorizontalPager(pagerState) { page ->
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Image(photo = photos[page], zoomable = true)
            }
        }
        // getOrNull is used rather than indexing. With an empty list currentPage is 0 but no photo
        // exists, so current is null and no action button appears.
        val current = photos.getOrNull(pagerState.currentPage)

        // One shared size keeps both top buttons the same.
        val buttonSize = 42.dp
        RoundIconButton(
            modifier = Modifier.padding(16.dp).align(Alignment.TopStart),
            size = buttonSize,
            color = MaterialTheme.colorScheme.surface,
            onClick = onPreviewCloseRequest,
            icon = DrawableIds.icClose,
            iconColor = MaterialTheme.colorScheme.onSurface,
        )

        // The action button appears only when a callback is given and the current page is a
        // PhotoSource.PhotoFile. The smart cast lets current be passed straight to onPhotoClick.
        // Swiping to a page that is not a PhotoFile hides the button.
        if (onPhotoClick != null && current is PhotoSource.PhotoFile) {
            RoundIconButton(
                modifier = Modifier.padding(16.dp).align(Alignment.TopEnd),
                size = buttonSize,
                color = MaterialTheme.colorScheme.surface,
                onClick = { onPhotoClick(current) },
                icon = DrawableIds.icPhotoAction,
                iconColor = MaterialTheme.colorScheme.onSurface,
            )
        }

        // A single photo gets no indicator. For example, with three photos on page 1, three dots
        // are drawn and only index 1 has i == current.
        if (photos.size > 1) {
            PageIndicator(
                Modifier.padding(bottom = 32.dp).align(Alignment.BottomCenter),
                count = photos.size,
                current = pagerState.currentPage,
            )
        }
    }
}

/**
 * Draws count dots of 8 dp, 8 dp apart, in a rounded strip with the surface color. Only the dot
 * whose index equals current passes true to colorIfDisabled.
 */
@Composable
private fun PageIndicator(modifier: Modifier, count: Int, current: Int) {
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(count) { i ->
            Box(
                Modifier
                    .padding(vertical = 8.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.onSurface.colorIfDisabled(i == current))
            )
        }
    }
}
