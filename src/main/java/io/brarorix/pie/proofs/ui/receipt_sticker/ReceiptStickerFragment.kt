/*
 * Renders the receipt sticker capture screen within the base photo upload flow, wiring the
 * composable view's callbacks to base fragment actions such as uploading captured photos.
 */
package io.brarorix.pie.proofs.ui.receipt_sticker

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import app.receipt2.ReceiptStickerFragmentArgs
import app.receipt2.ReceiptStickerView
import app.ui2.openAppDetailsSettings
import photos.upload.BasePhotosUploadFragment
import photos.upload.PhotosUploadViewState

class ReceiptStickerFragment : BasePhotosUploadFragment(){

    /**
     * Holds the navigation arguments rather than a view model; getProofId reads the proof id from
     * them.
     */
    private val viewModel: ReceiptStickerFragmentArgs by navArgs()

    override fun getProofId() = viewModel.proofId

    @Composable
    override fun renderContent(viewState: PhotosUploadViewState) = ReceiptStickerView(
        viewState = viewState,
        onPhotosCaptured = ::uploadPhotos,
        onPhotoCaptureError = ::showCaptureError,
        onBackClick = ::onBackPressed,
        onSettingsClick = this::openAppDetailsSettings
    )
}
