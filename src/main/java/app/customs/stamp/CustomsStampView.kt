/*
 * Draws the customs stamp screen inside a full-width box with the theme background. While no
 * upload is in progress, it shows the camera with the stamp title and passes the caller's
 * callbacks straight through. During an upload, it shows the photo being uploaded, if there is
 * one, under a full-screen progress indicator.
 */
package app.customs.stamp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.camera.Camera
import app.camera.PhotoCaptureError
import app.model2.PhotoSource
import app.proof.navigation.CustomsStampStrings
import app.ui.components.FullScreenProgressIndicator
import app.ui.components.Image
import photos.upload.PhotosUploadViewState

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
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
    ) {
        // The camera is not composed at all while an upload is running.
        if (!viewState.inProgress) {
            Camera(
                infoText = stringResource(CustomsStampStrings.title),
                onPhotoCaptureError = onPhotoCaptureError,
                onPhotosCaptured = onPhotosCaptured,
                onBackClick = onBackClick,
                onSettingsClick = onSettingsClick
            )

        } else {
            if (viewState.photoToUpload != null) {
                Image(
                    photo = viewState.photoToUpload,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // A later child of the Box is drawn over the image, so the indicator stacks on top of
            // the photo.
            FullScreenProgressIndicator()
        }
    }
}
