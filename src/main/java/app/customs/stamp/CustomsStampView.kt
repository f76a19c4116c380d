package app.customs.stamp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.camera.Camera
import app.camera.PhotoCaptureError
import app.model2.PhotoSource
import app.proof.navigation.CustomsStampStrings
import app.ui.components.FullScreenProgressIndicator
import app.ui.components.Image
import photos.upload.PhotosUploadViewState
import z1.w1_2

@Composable
fun CustomsStampView(
    viewState: PhotosUploadViewState,
    onPhotosCaptured: (List<PhotoSource>) -> Unit,
    onPhotoCaptureError: (PhotoCaptureError) -> Unit,
    onBackClick: () -> Unit,
    onSettingsClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .background(w1_2.a.a(currentComposer, w1_2.b).H())
            .fillMaxWidth()
    ) {
        // While an upload runs, the camera leaves the composition. The screen shows the photo
        // being uploaded with a progress indicator over it.
        if (!viewState.isInProgress) {
            Camera(
                titleText = stringResource(CustomsStampStrings.title),
                onPhotoCaptureError = onPhotoCaptureError,
                onPhotosCaptured = onPhotosCaptured,
                onBackClick = onBackClick,
                onSettingsClick = onSettingsClick
            )

        } else {
            // With no photo to show, only the progress indicator is drawn.
            if (viewState.photoToUpload != null) {
                Image(
                    photoSource = viewState.photoToUpload,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // Placed after the image in the Box, so it draws on top of it.
            FullScreenProgressIndicator()
        }
    }
}
