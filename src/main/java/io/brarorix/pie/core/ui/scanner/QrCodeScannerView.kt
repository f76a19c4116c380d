/*
 * Shows a camera preview that decodes QR codes from its frames. initialize must run before
 * requestPermissionAndStart or stopCamera, because those read lateinit fields and the lazy
 * controller. A permission grant shows the preview, binds the controller to the lifecycle owner
 * and plays the container transition after retryDelay. A denial shows the missing-permission panel
 * instead. Frames that carry an image go to the injected CodeScanner, which reports through the
 * stored callbacks. A lifecycle observer asks for permission again on each start while the panel
 * is showing.
 */
package io.brarorix.pie.core.ui.scanner

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.ImageAnalysis
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.brarorix.pie.common.core.databinding.ViewQrCodeScannerBinding
import logging2.LoggerProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.support.CameraPermissionHandler
import app.scan.CodeScanner
import app.ui2.layoutInflater

class QrCodeScannerView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    KoinComponent {

    private val binding = ViewQrCodeScannerBinding.inflate(layoutInflater, this)

    private val qrCodeDecoder by inject<CodeScanner>()

    private lateinit var cameraPermissionHandler: CameraPermissionHandler
    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * The callbacks default to no-ops. The analyzer reads these fields each time it runs, so it
     * always uses the latest values passed to initialize.
     */
    private var onCameraBindingError: (Throwable) -> Unit = {}
    private var onDataProcessed: (String) -> Unit = {}
    private var onFailedToProcess: (Throwable) -> Unit = {}
    /**
     * Used as milliseconds by postDelayed. For example, 300 delays the preview transition by 0.3s.
     */
    private var retryDelay: Int = 0

    /**
     * The controller is built on first access, which happens in initialize. The analyzer then runs
     * on the main thread.
     */
    private val cameraController: LifecycleCameraController by lazy {
        LifecycleCameraController(context).apply {

            // Keep-only-latest hands over a new frame only after the previous one is closed.
            // Frames that arrive in the meantime are dropped instead of queued.
            setImageAnalysisBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)

            setImageAnalysisAnalyzer(
                ContextCompat.getMainExecutor(context),
                createImageAnalyzer()
            )
        }
    }

    fun initialize(
        cameraPermissionHandler: CameraPermissionHandler,
        lifecycleOwner: LifecycleOwner,
        onCameraBindingError: (Throwable) -> Unit,
        onDataProcessed: (String) -> Unit,
        onFailedToProcess: (Throwable) -> Unit,
        retryDelay: Int,
    ) {
        this.cameraPermissionHandler = cameraPermissionHandler
        this.lifecycleOwner = lifecycleOwner
        this.onCameraBindingError = onCameraBindingError
        this.onDataProcessed = onDataProcessed
        this.onFailedToProcess = onFailedToProcess
        this.retryDelay = retryDelay

        binding.previewView.controller = cameraController
        // Each call to initialize adds another observer, so calling it twice makes onStart request
        // permission twice.
        lifecycleOwner.lifecycle.addObserver(CameraLifecycleObserver())
    }

    fun requestPermissionAndStart() {
        cameraPermissionHandler.requestCameraPermission(
            context = context,
            onCameraPermissionGranted = {
                updateViewVisibility(cameraPermissionGranted = true)
                val cameraBindingResult = runCatching {
                    // Binding can throw, for example when no camera is available. runCatching
                    // turns that into a callback and a log entry instead of a crash.
                    cameraController.bindToLifecycle(lifecycleOwner)
                }
                cameraBindingResult.onFailure {
                    onCameraBindingError(it)
                    LoggerProvider.getLogger().logError(it, "Failed to initialize camera")
                }
                postDelayed({ binding.previewContainer.transitionToEnd() }, retryDelay.toLong())
            },
            onCameraPermissionDenied = {
                updateViewVisibility(cameraPermissionGranted = false)
            },
        )
    }

    fun stopCamera() {
        cameraController.unbind()
        binding.previewContainer.transitionToStart()
    }

    private fun updateViewVisibility(cameraPermissionGranted: Boolean) {
        binding.previewContainer.isVisible = cameraPermissionGranted
        binding.missingCameraPermissionView.isVisible = !cameraPermissionGranted
    }

    private inner class CameraLifecycleObserver : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            // The visible panel means the last permission result was a denial. Returning from the
            // settings screen therefore re-checks the permission and can start the camera.
            if (binding.missingCameraPermissionView.isVisible) {
                requestPermissionAndStart()
            }
            super.onStart(owner)
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun createImageAnalyzer(): ImageAnalysis.Analyzer = ImageAnalysis.Analyzer { imageProxy ->
        imageProxy.image?.let { image ->
            qrCodeDecoder.scanImage(
                image = image,
                rotationDegrees = imageProxy.imageInfo.rotationDegrees,
                onDataProcessed = onDataProcessed,
                onFailure = onFailedToProcess,
                onEmptyResult = { /* Swallow errors here */ },
            )
        }

        // Closing is delayed by 1000 ms and the strategy waits for close. Together these limit
        // analysis to about one frame per second.
        postDelayed({ imageProxy.close() }, 1000) // Hold the frame for a second before releasing it
    }
}
