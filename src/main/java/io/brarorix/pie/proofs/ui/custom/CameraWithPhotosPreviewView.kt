/*
 * Stacks a CameraPreviewView above a PhotosPreviewView and sends both captured and picked photos
 * to one listener. Callers configure photos and start the camera through this view, which forwards
 * the calls to its children. Hiding this view releases the camera.
 */
package io.brarorix.pie.proofs.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.LifecycleOwner
import app.ui2.layoutInflater
import io.brarorix.pie.proofs.databinding.ViewCameraWithPhotosPreviewBinding
import app.model2.PhotoSource
import app.ui.support.CameraPermissionHandler
import app.ui.support.PhotoPicker

class CameraWithPhotosPreviewView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = ViewCameraWithPhotosPreviewBinding.inflate(layoutInflater, this)

    init {
        // Vertical orientation places the camera preview above the photo strip.
        orientation = VERTICAL
    }

    fun hasPhotos() = binding.photosPreview.hasPhotos()

    fun configurePhotos(
        imageSelectionHandler: PhotoPicker,
        onPhotoTakenOrSelected: (PhotoSource) -> Unit,
        onPhotoTakingError: (ImageCaptureException) -> Unit,
        onPhotoClicked: (Int, List<PhotoSource>) -> Unit,
        isBackground: Boolean,
    ) {
        // Captured photos arrive as PhotoFile and picked photos as PhotoUri, through the same
        // onPhotoTakenOrSelected listener.
        binding.cameraPreview.setPhotoListeners(
            onPhotoTaken = onPhotoTakenOrSelected,
            onPhotoTakingError = onPhotoTakingError
        )
        binding.photosPreview.setOnPhotoClickListener(onPhotoClicked)
        // isBackground becomes backgroundPhotos, so when it is false both upload controls are
        // hidden and only capture can add photos.
        binding.photosPreview.configureUpload(
            imageSelectionHandler = imageSelectionHandler,
            uploadUiMode = PhotosPreviewView.UploadUiMode.ICON,
            onPhotoSelected = onPhotoTakenOrSelected,
            backgroundPhotos = isBackground,
        )
    }

    fun startCamera(
        cameraPermissionHandler: CameraPermissionHandler,
        lifecycleOwner: LifecycleOwner,
        onCameraBindingError: (Throwable) -> Unit,
    ) {
        // After setVisibility has unbound the camera, this method has to be called again to bind
        // it.
        binding.cameraPreview.startCamera(cameraPermissionHandler, lifecycleOwner, onCameraBindingError)
    }

    fun setPhotos(photos: List<PhotoSource>) {
        binding.photosPreview.setPhotos(photos)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // The camera is unbound for both INVISIBLE and GONE. Making the view VISIBLE again does
        // not rebind it.
        if (visibility != View.VISIBLE) {
            binding.cameraPreview.unbindCamera()
        }
    }
}
