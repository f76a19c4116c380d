/*
 * Shows the receipt camera for purchased items while no upload runs, and an upload progress screen
 * once viewState.inProgress is true. The capture, error, back and settings callbacks pass straight
 * through to Camera. The only local state is whether the full-screen receipt preview is open. When
 * receipt photos exist, the info action sets that state, and the preview's close request clears
 * it.
 */
package purchaseditems

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.camera.Camera
import app.camera.PhotoCaptureError
import app.model2.PhotoSource
import app.proof.navigation.R
import app.proof.navigation.RecognitionMode
import app.ui.components.FullScreenProgressIndicator
import app.ui.components.FullscreenPhotosPreview
import app.ui.components.Image as PhotoPreview
import photos.upload.PhotosUploadViewState

object PurchasedItemsView2 {
    @JvmStatic
    @Composable
    fun render(
        viewState: PhotosUploadViewState,
        receiptPhotos: List<PhotoSource>,
        onPhotosCaptured: (List<PhotoSource>) -> Unit,
        onPhotoCaptureError: (PhotoCaptureError) -> Unit,
        onBackClick: () -> Unit,
        onSettingsClick: () -> Unit
    ) {
        Box(
            modifier = Modifier.background(MaterialTheme.colors.background)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {

            if (!viewState.inProgress) {
                // The flag is remembered inside this branch only. When inProgress turns true, it
                // leaves composition, and when the camera returns it starts again as false.
                var isExpanded: Boolean by remember { mutableStateOf(false) }
                // An icon resource is supplied only when there are receipt photos to preview;
                // otherwise null is passed as infoIconRes.
                val previewId = if (receiptPhotos.isNotEmpty()) {
                    R.drawable.completion_receipt_preview
                } else null
                val subTitle = stringResource(RecognitionMode.purchasedItemsSubtitle)

                Camera(
                    onPhotoCaptureError = onPhotoCaptureError,
                    onPhotosCaptured = onPhotosCaptured,
                    onBackClick = onBackClick,
                    onSettingsClick = onSettingsClick,
                    infoIconRes = previewId,
                    onInfoClick = { isExpanded = true },
                    infoText = subTitle
                ) {
                    // The list is checked again because receiptPhotos can become empty while
                    // isExpanded is still true.
                    if (isExpanded && receiptPhotos.isNotEmpty()) {
                        FullscreenPhotosPreview(
                            photos = receiptPhotos,
                            onPreviewCloseRequest = { isExpanded = false }
                        )
                    }
                }
            } else {
                // During upload, the photo being sent fills the screen if there is one; with a
                // null photoToUpload only the indicator shows.
                viewState.photoToUpload?.let { photo ->
                    PhotoPreview(
                        modifier = Modifier.fillMaxSize(),
                        photo = photo
                    )
                }
                // Box draws later children on top, so the indicator sits above the photo preview.
                FullScreenProgressIndicator()
            }
        }
    }
}
