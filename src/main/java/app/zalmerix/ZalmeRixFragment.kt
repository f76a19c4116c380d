package app.zalmerix

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import app.ui2.openAppDetailsSettings
import photos.upload.BasePhotosUploadFragment
import photos.upload.PhotosUploadViewState

/** The confirm-identity step of claim details: a selfie taken with the front camera and uploaded to the proof. */
class ZalmeRixFragment : BasePhotosUploadFragment() {
    private val args by navArgs<ZalmeRixFragmentArgs>()

    override fun getProofId(): String = args.proofId

    @Composable
    override fun renderContent(viewState: PhotosUploadViewState) {
        ZalmeRixView(
            viewState,
            onPhotosCaptured = ::uploadPhotos,
            onPhotoCaptureError = ::showCaptureError,
            onBackClick = ::onBackPressed,
            onSettingsClick = this::openAppDetailsSettings,
        )
    }
}
