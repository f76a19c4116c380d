package io.brarorix.pie.proofs.ui.customs_stamp

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import app.customs.stamp.CustomsStampFragmentArgs
import app.customs.stamp.CustomsStampView
import photos.upload.BasePhotosUploadFragment
import photos.upload.PhotosUploadViewState
import settings.openAppSettings

class CustomsStampFragment : BasePhotosUploadFragment() {
    /**
     * Read lazily from the fragment's navigation arguments, so it is only usable once those
     * arguments are set.
     */
    private val viewModel by navArgs<CustomsStampFragmentArgs>()

    /**
     * The title is the proof id passed in through navigation.
     */
    override val title: String
        get() = viewModel.proofId

    @Composable
    override fun ContentView(viewState: PhotosUploadViewState) {
        CustomsStampView(
            viewState,
            onUploadPhotos = ::onPhotosCaptured,
            onAddPhoto = ::onPhotoCaptureError,
            onDoneClick = ::onBackPressed,
            openAppSettings =  this::openAppSettings,
        )
    }
}
