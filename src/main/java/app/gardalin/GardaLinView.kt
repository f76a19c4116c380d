/*
 * Shows a camera screen for photographing a stamp, with an info bottom sheet on how to frame it,
 * and replaces the camera with a full-screen photo preview and a progress indicator while an
 * upload runs. GardaLinView picks between these two states from viewState.inProgress. In the
 * camera state it keeps a remembered visibility flag: the camera's info click sets it, and the
 * sheet's dismiss callback clears it. GardaLinInfoSheet wraps GardaLinInfoSheetContent in a modal
 * sheet and reports dismissal only after its hide animation ends.
 */
package app.gardalin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.camera.Camera
import app.camera.PhotoCaptureError
import app.model2.PhotoSource
import app.ui.components.FullScreenProgressIndicator
import app.ui.components.Image
import photos.upload.PhotosUploadViewState
import resources.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun GardaLinInfoSheet(
    onDismiss: () -> Unit
) {
    // Hiding the sheet is a suspend call, so it needs a coroutine scope, and this one is bound to
    // the sheet's place in the composition.
    val scope = rememberCoroutineScope()
    // With partial expansion skipped, the sheet opens at full height and hiding goes straight to
    // hidden, with no half-height stop in between.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Animates the sheet away and only notifies the caller once it is no longer visible.
    fun hideInfoSheet() {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            // invokeOnCompletion runs whether the hide finished or was cancelled, so the
            // visibility check keeps onDismiss from firing while the sheet is still on screen.
            if (!sheetState.isVisible) onDismiss()
        }
    }

    // Swipe-down and outside taps go through hideInfoSheet rather than straight to onDismiss, so
    // the sheet animates out first. Only the top corners stay rounded because the sheet sits on
    // the bottom edge, and there is no drag handle.
    ModalBottomSheet(
        onDismissRequest = ::hideInfoSheet,
        sheetState = sheetState,
        shape = MaterialTheme.shapes.extraLarge.copy(
            bottomStart = CornerSize(0.dp),
            bottomEnd = CornerSize(0.dp),
        ),
        containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
        dragHandle = null,
        content = {
            GardaLinInfoSheetContent()
        }
    )
}

@Composable
internal fun GardaLinInfoSheetContent() {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        Text(
            text = stringResource(id = R.string.properly_dress_stamp),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface
        )

        Text(
            modifier = Modifier
                .padding(top = 8.dp),
            text = stringResource(id = R.string.properly_dress_stamp_desc),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface
        )

        Row(
            modifier = Modifier
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Both images take weight(1f), so they split the row width equally after the 24 dp
            // gap. Aligning this one to the bottom lines up the two images' lower edges when their
            // heights differ.
            Image(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .align(Alignment.Bottom),
                painter = painterResource(R.drawable.far_correct_dress_stamp),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )

            Image(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                painter = painterResource(R.drawable.close_correct_dress_stamp),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
        }

        // The captions use the same equal weight split as the images above, so each caption lies
        // under one image.
        Row(
            modifier = Modifier
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.wrong_stamp_one),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.wrong_stamp_two),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun GardaLinView(
    viewState: PhotosUploadViewState,
    onPhotosCaptured: (List<PhotoSource>) -> Unit,
    onPhotoCaptureError: (PhotoCaptureError) -> Unit,
    onBackClick: () -> Unit,
    onSettingsClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.surface,
            )
            .fillMaxSize()
    ) {
        // sheetVisible is remembered inside this branch, so it returns to false each time the
        // branch leaves the composition, for example when an upload ends and the camera comes
        // back.
        if (viewState.inProgress.not()) {
            val sheetVisible = remember { mutableStateOf(false) }
            Camera(
                onPhotoCaptureError = onPhotoCaptureError,
                onPhotosCaptured = onPhotosCaptured,
                onBackClick = onBackClick,
                onSettingsClick = onSettingsClick,
                onInfoClick = { sheetVisible.value = true },
                infoIconRes = R.drawable.img_entrance_stamp_bg,
                infoText = stringResource(R.string.camera_entrance_stamp_title),
                extraContent = {
                    if (sheetVisible.value) {
                        // The sheet exists only while the flag is true. Clearing the flag on
                        // dismiss removes it from the composition, and the next info click creates
                        // a fresh sheet state.
                        GardaLinInfoSheet(
                            onDismiss = {
                                sheetVisible.value = false
                            }
                        )
                    }
                }
            )
        } else {
            // The preview is drawn only when photoToUpload is not null. Otherwise the progress
            // indicator appears alone on the surface background. The indicator is composed after
            // the image, so the Box draws it on top.
            viewState.photoToUpload?.let { photoSource ->
                Image(
                    modifier = Modifier.fillMaxSize(),
                    photo = photoSource
                )
            }
            FullScreenProgressIndicator()
        }
    }
}
