/*
 * Draws one full-screen Box that switches on viewState.inProgress. While it is false, the front
 * camera shows with the identity-confirmation title, and captures, capture errors, back clicks and
 * settings clicks go straight to the caller's lambdas. While it is true, the camera is replaced by
 * the photo being uploaded, with a progress indicator over it.
 */
package app.zalmerix

import androidx.camera.core.CameraSelector
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.camera.Camera
import app.camera.PhotoCaptureError
import app.model2.PhotoSource
import app.ui.components.FullScreenProgressIndicator
import app.ui.components.Image
import photos.upload.PhotosUploadViewState
import androidx.compose.ui.res.stringResource
import io.brarorix.pie.R

@Composable
fun ZalmeRixView(
    viewState: PhotosUploadViewState,
    onPhotosCaptured: (List<PhotoSource>) -> Unit,
    onPhotoCaptureError: (PhotoCaptureError) -> Unit,
    onBackClick: () -> Unit,
    onSettingsClick: () -> Unit,
) {

    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxSize(),
    ) {
        // The camera is composed only while no upload runs; once inProgress turns true it leaves
        // composition and no longer calls onPhotosCaptured.
        if (!viewState.inProgress) {
            Camera(
                onPhotoCaptureError = onPhotoCaptureError,
                onPhotosCaptured = onPhotosCaptured,
                onBackClick = onBackClick,
                onSettingsClick = onSettingsClick,
                infoText = stringResource(id = R.string.confirm_identity_title),
                cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            )
        } else {
            // When photoToUpload is null, the image is skipped and only the progress indicator
            // shows on the background.
            viewState.photoToUpload?.let { photoToUpload ->
                Image(
                    modifier = Modifier.fillMaxSize(),
                    photo = photoToUpload
                )
            }
            // Box stacks its children in order, so placing this after the image draws the
            // indicator on top of it.
            FullScreenProgressIndicator()
        }
    }
}
