/*
 * Shows a photo-capture screen on top of the shared photo-upload base fragment. The base supplies
 * the view state, and this class renders it through GardaLinView. Captured photos go to
 * uploadPhotos, and capture errors go to showCaptureError.
 */
package io.brarorix.pie.proofs.ui.entrance_stamp

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import app.gardalin.GardaLinFragmentArgs
import app.gardalin.GardaLinView
import app.ui2.openAppDetailsSettings
import photos.upload.BasePhotosUploadFragment
import photos.upload.PhotosUploadViewState

class GardaLinFragment : BasePhotosUploadFragment() {
    /**
     * Navigation arguments for this screen, resolved lazily; getProofId reads proofId from them.
     */
    private val viewModel by navArgs<GardaLinFragmentArgs>()

    @Composable
    override fun renderContent(viewState: PhotosUploadViewState) {
        return GardaLinView(
                viewState,
                onPhotosCaptured = { uploadPhotos(it) },
                onPhotoCaptureError = { showCaptureError(it) },
                onBackClick = { onBackPressed() },
                onSettingsClick = { openAppDetailsSettings() }
        )
    }

    override fun getProofId(): String = viewModel.proofId
}
