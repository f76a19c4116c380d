/*
 * Shows the receipt photo capture screen for one proof. It reuses the shared photo upload fragment
 * for view state and uploads, and renders it through ReceiptView with this fragment's capture,
 * error, back and settings callbacks.
 */
package io.brarorix.pie.proofs.ui.receipt

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import io.brarorix.pie.common.domain.model.Region
import photos.upload.BasePhotosUploadFragment
import photos.upload.PhotosUploadViewState
import app.receipt.ReceiptFragmentArgs
import app.receipt.ReceiptView
import app.ui2.openAppDetailsSettings

class ReceiptFragment : BasePhotosUploadFragment() {

    /**
     * Navigation arguments, read lazily from the fragment arguments; they supply the proof id and
     * the region.
     */
    private val viewModel by navArgs<ReceiptFragmentArgs>()

    override fun getProofId(): String = viewModel.proofId

    @Composable
    override fun renderContent(viewState: PhotosUploadViewState) {
        ReceiptView(
            viewState = viewState,
            shouldShowReceiptState = viewModel.region == Region.JP,
            onPhotosCaptured = ::uploadPhotos,
            onPhotoCaptureError = ::showCaptureError,
            onBackClick = ::onBackPressed,
            onSettingsClick = this::openAppDetailsSettings
        )
    }

}
