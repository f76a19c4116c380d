/*
 * A camera preview view that asks for camera permission, binds a CameraX controller to a lifecycle
 * once permission is granted, and saves captured photos to files. startCamera has to run before
 * the preview shows frames. setPhotoListeners wires the shutter button: each press flashes an
 * overlay, creates a new file, starts takePicture and disables the button. PhotoCaptureCallback
 * enables the button again when the save succeeds or fails. setPreviewActive switches between the
 * live preview and the missing-permission view.
 */
package io.brarorix.pie.proofs.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.ui2.createPhotoFile
import app.ui2.layoutInflater
import io.brarorix.pie.proofs.databinding.ViewCameraPreviewBinding
import logging2.LoggerProvider
import app.model2.PhotoSource
import app.ui.support.CameraPermissionHandler
import java.io.File
import androidx.camera.core.CameraSelector
import org.koin.core.component.KoinComponent

class CameraPreviewView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), KoinComponent {

    private val binding = ViewCameraPreviewBinding.inflate(layoutInflater, this)
    /**
     * The controller shows no frames until startCamera binds it to a lifecycle.
     */
    private val cameraController = LifecycleCameraController(context)

    init {
        binding.previewView.controller = cameraController
    }

    /**
     * The preview and shutter button are shown together and the permission notice is shown only
     * when they are hidden.
     */
    private fun setPreviewActive(active: Boolean) {
        binding.previewView.isVisible = active
        binding.takePhotoButton.isVisible = active
        binding.missingCameraPermissionView.isVisible = !active
    }

    fun setPhotoListeners(
        onPhotoTaken: (PhotoSource.PhotoFile) -> Unit,
        onPhotoTakingError: (ImageCaptureException) -> Unit
    ) {
        // Each call replaces the earlier listener, so only the latest pair of callbacks receives
        // capture results.
        binding.takePhotoButton.setOnClickListener {
            flashShutter()
            val photoFile = context.createPhotoFile()
            val photoCaptureCallback = PhotoCaptureCallback(binding, photoFile, onPhotoTaken, onPhotoTakingError)

            cameraController.takePicture(
                ImageCapture.OutputFileOptions.Builder(photoFile).build(),
                ContextCompat.getMainExecutor(context),
                photoCaptureCallback
            )
            // The callback arrives later through the main executor, so this line runs first and
            // blocks a second capture until the result comes back.
            binding.takePhotoButton.isEnabled = false
        }
    }

    // Briefly shows the shutter overlay as capture feedback.
    private fun flashShutter() {
        binding.shutterView.isVisible = true
        handler.postDelayed({ binding.shutterView.isVisible = false }, 100)
    }

    fun startCamera(
        cameraPermissionHandler: CameraPermissionHandler,
        lifecycleOwner: LifecycleOwner,
        onCameraBindingError: (Throwable) -> Unit
    ) {
        // The controller is bound only in the granted branch. If permission is denied, the
        // permission notice is shown and the camera stays unbound.
        cameraPermissionHandler.requestCameraPermission(
            context = context,
            onCameraPermissionGranted = {
                setPreviewActive(true)
                try {
                    cameraController.bindToLifecycle(lifecycleOwner)
                } catch (t: Throwable) {
                    // The preview stays visible after a binding failure, and the caller is told
                    // about the error.
                    onCameraBindingError(t)
                    LoggerProvider.logger.logError(t, "Failed to initialize camera")
                }
            },
            onCameraPermissionDenied = {
                setPreviewActive(false)
            }
        )
    }

    fun unbindCamera() {
        cameraController.unbind()
    }

    fun setCameraSelector(selector: CameraSelector) {
        // The call is ignored when the device has no camera that matches the selector.
        if (cameraController.hasCamera(selector)) {
            cameraController.cameraSelector = selector
        }
    }

    /**
     * Keeps the file it was given, so listeners receive the same path that was passed to
     * takePicture.
     */
    private class PhotoCaptureCallback(
        private val binding: ViewCameraPreviewBinding,
        private val file: File,
        private val onPhotoTaken: (PhotoSource.PhotoFile) -> Unit,
        private val onPhotoTakingError: (ImageCaptureException) -> Unit
    ) : ImageCapture.OnImageSavedCallback {

        override fun onError(exception: ImageCaptureException) {
            // The button is enabled again before the listener runs, in both the error and the
            // success path.
            binding.takePhotoButton.isEnabled = true
            onPhotoTakingError(exception)
        }

        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            binding.takePhotoButton.isEnabled = true
            onPhotoTaken(PhotoSource.PhotoFile(file))
        }
    }
}
