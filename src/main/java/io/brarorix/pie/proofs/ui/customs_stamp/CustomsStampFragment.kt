/*
 * Provides the customs-stamp photo screen by taking the proof id from navigation arguments and
 * rendering CustomsStampView, whose capture, error, back and settings callbacks are bound to this
 * fragment's upload and navigation handlers.
 */
package io.brarorix.pie.proofs.ui.customs_stamp

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import app.customs.stamp.CustomsStampFragmentArgs
import app.customs.stamp.CustomsStampView
import photos.upload.BasePhotosUploadFragment
import photos.upload.PhotosUploadViewState
import app.ui2.openAppDetailsSettings

class CustomsStampFragment : BasePhotosUploadFragment() {
    /**
     * Navigation arguments are read lazily on first access, so proofId only resolves once the
     * fragment has its arguments bundle.
     */
    private val viewModel by navArgs<CustomsStampFragmentArgs>()

    override fun getProofId(): String = viewModel.proofId

    @Composable
    override fun renderContent(viewState: PhotosUploadViewState) {
        // Callbacks are bound as function references, so each UI event calls the fragment method
        // directly.
        CustomsStampView(
            viewState,
            onPhotosCaptured = ::uploadPhotos,
            onPhotoCaptureError = ::showCaptureError,
            onBackClick = ::onBackPressed,
            onSettingsClick =  this::openAppDetailsSettings,
        )
    }
}
