package io.brarorix.pie.proofs.ui.receipt

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import io.brarorix.pie.common.domain.model.Region
import photos.upload.BasePhotosUploadFragment
import photos.upload.PhotosUploadViewState
import app.receipt.ReceiptFragmentArgs
import receipt.receiptView
import ui.openAppSettings

class ReceiptFragment : BasePhotosUploadFragment() {

    /**
     * Navigation arguments for this screen. The title shows the proof id, and the region picks the
     * Japanese variant of the receipt view.
     */
    private val viewModel by navArgs<ReceiptFragmentArgs>()

    override fun getTitle(): String = viewModel.proofId

    @Composable
    override fun ContentView(viewState: PhotosUploadViewState) {
        receiptView(
            state = viewState,
            isJapanese = viewModel.region == Region.JP,
            onPhotosCaptured = ::onPhotosCaptured,
            onPhotoCaptureError = ::onPhotoCaptureError,
            onBackPressed = ::onBackPressed,
            onSettingsClicked = this::openAppSettings
        )
    }

}
