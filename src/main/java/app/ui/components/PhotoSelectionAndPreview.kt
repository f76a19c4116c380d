/*
 * Lets a user take or pick document photos and preview them. With no photos it shows a labelled
 * button; otherwise it shows a cropped card of the first photo with a circular more-options
 * control. Both variants host the same dropdown of photo sources, which opens only when the button
 * or control is clicked. Three remembered flags drive the menu, the fullscreen preview and the
 * camera, and each flag is cleared by its own dismiss, select, capture, error or back path. The
 * photo list belongs to the caller and changes only through onPhotosChanged.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.camera.Camera
import app.camera.PhotoCaptureError
import app.model2.PhotoSource
import resources.ColorIds
import app.resources.DrawableIds

/**
 * Captured photos are not stored here; they reach the caller through onPhotosChanged and are shown
 * only once the caller passes them back in photos.
 */
@Composable
fun PhotoSelectionAndPreviewView(
    modifier: Modifier = Modifier,
    buttonLabel: String,
    photoTakeOptions: List<ImageSource>,
    photos: List<PhotoSource>,
    enabled: Boolean,
    onPhotosChanged: (List<PhotoSource>) -> Unit = {},
    onPhotoError: (PhotoCaptureError) -> Unit = {},
    onCameraCancel: () -> Unit = {},
    onGalleryClick: () -> Unit = {},
    onScanClick: () -> Unit = {},
) {

    val isPhotoSheetOpen = remember { mutableStateOf(false) }
    val isPreviewOpen = remember { mutableStateOf(false) }
    val isCameraOpen = remember { mutableStateOf(false) }

    // Options missing from photoTakeOptions are ignored, so only the sources offered in the menu
    // can act; other values fall through to the empty else branch.
    fun handlePhotoOption(option: ImageSource) {
        if (!photoTakeOptions.contains(option)) return
        when (option) {
            ImageSource.PHOTO -> isCameraOpen.value = true
            ImageSource.GALLERY -> onGalleryClick()
            ImageSource.SCAN -> onScanClick()
            else -> {}
        }
    }

    // A single menu lambda is passed into whichever variant is shown, so the dropdown anchors to
    // the button or to the more-options circle.
    val photoOptionsDropdownMenu = @Composable {
        OptionsDropdownMenu(
            options = photoTakeOptions,
            expanded = isPhotoSheetOpen.value,
            onDismiss = {
                isPhotoSheetOpen.value = false
            },
            onSelect = {
                isPhotoSheetOpen.value = false
                handlePhotoOption(it)
            }
        )
    }

    // The card shows only the first photo, while the fullscreen preview gets the whole list.
    if (photos.isNotEmpty()) {
        DocumentPhotoPreview(
            modifier = modifier,
            content = photoOptionsDropdownMenu,
            photo = photos.first(),
            enabled = enabled,
            onPreviewClick = {
                isPreviewOpen.value = true
            },
            onMoreClick = {
                isPhotoSheetOpen.value = true
            },
        )
        // This runs only while photos is non-empty, so emptying the list hides the preview without
        // resetting its flag.
        if (isPreviewOpen.value) {
            FullscreenPhotosPreview(
                onPreviewCloseRequest = {
                    isPreviewOpen.value = false
                },
                photos = photos
            )
        }
    } else {
        DocumentPhotoButton(
            modifier = modifier,
            label = buttonLabel,
            enabled = enabled,
            content = photoOptionsDropdownMenu,
            onClick = {
                isPhotoSheetOpen.value = true
            },
        )
    }

    // Capture, error and back all clear the flag after notifying the caller; the settings action
    // only forwards to onCameraCancel and leaves the camera flag set.
    if (isCameraOpen.value) {
        Camera(
            onPhotoCaptureError = {
                onPhotoError.invoke(it)
                isCameraOpen.value = false
            },
            onPhotosCaptured = {
                onPhotosChanged.invoke(it)
                isCameraOpen.value = false
            },
            onBackClick = {
                isCameraOpen.value = false
            },
            onSettingsClick = onCameraCancel
        )
    }
}

@Composable
private fun DocumentPhotoButton(
    modifier: Modifier,
    label: String,
    enabled: Boolean,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
) = TextButton(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
) {
    // The empty content description marks the icon as decorative, since the label carries the
    // meaning.
    Icon(
        painter = painterResource(DrawableIds.documentPhotoIcon),
        contentDescription = "",
        modifier = Modifier.padding(
            end = 12.dp,
        ),
        tint = MaterialTheme.colorScheme.primary
    )
    Text(
        text = label,
        color = MaterialTheme.colorScheme.primary,
    )
    // The menu is invoked inside the button's content so that the DropdownMenu anchors to the
    // button.
    content.invoke()
}

@Composable
private fun DocumentPhotoPreview(
    modifier: Modifier,
    content: @Composable () -> Unit,
    photo: PhotoSource,
    enabled: Boolean,
    onPreviewClick: () -> Unit,
    onMoreClick: () -> Unit,
) = Box(
    modifier = modifier
        .clip(MaterialTheme.shapes.medium)
        .background(MaterialTheme.colorScheme.surface)
        .aspectRatio(ratio = 1.5f)
        .fillMaxWidth(),
) {
    // When disabled, no clickable is added, so taps do nothing; Crop fills the 1.5 aspect-ratio
    // card without letterboxing.
    Image(
        modifier = Modifier
            .let { if (enabled) it.clickable(onClick = onPreviewClick) else it }
            .align(Alignment.Center),
        photo = photo,
        contentScale = ContentScale.Crop,
    )
    // Modifier order matters: the 12dp outer margin comes first, then a 40dp circle whose clip
    // also bounds the click area, then 8dp inner padding, which leaves 40 − 2×8 = 24dp for the
    // icon.
    Box(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(12.dp)
            .size(40.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.surface)
            .let { if (enabled) it.clickable(onClick = onMoreClick) else it }
            .padding(8.dp),
    ) {
        Icon(
            painter = painterResource(DrawableIds.moreOptionsIcon),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onSurface,
        )
        content.invoke()
    }
}

@Composable
private fun OptionsDropdownMenu(
    options: List<ImageSource>,
    expanded: Boolean,
    onDismiss: () -> Unit,
    onSelect: (ImageSource) -> Unit,
) = DropdownMenu(
    expanded = expanded,
    onDismissRequest = onDismiss,
    modifier = Modifier.background(colorResource(ColorIds.dropdownMenuBackground))
) {
    // Items appear in list order with one item per entry, so a duplicate in options shows twice;
    // each item's text comes from getLabelRes.
    for (option in options) DropdownMenuItem(
        text = {
            Text(
                text = stringResource(option.getLabelRes()),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
            )
        },
        onClick = { onSelect(option) },
    )
}
