/*
 * Shows a camera preview dialog that captures one photo into a new file and reports the outcome to
 * the caller through fragment results. onViewCreated wires the buttons and the optional info text,
 * while onStart asks the permission handler for camera access. On grant, the lazily built camera
 * controller is bound to the view lifecycle, and the flashlight button is shown only if the camera
 * reports a flash unit. A shutter tap saves to a file from createPhotoFile, and
 * ImageCaptureCallback posts either that file under requestSuccessKey or the error under
 * requestErrorKey, then dismisses.
 */
package io.brarorix.pie.proofs.ui.custom

import android.os.Bundle
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.ui2.updateTopPaddingBasedOnStatusBarHeight as applyStatusBarPadding
import app.ui2.createPhotoFile
import app.ui2.dpToPx
import io.brarorix.pie.proofs.databinding.DialogCameraPreviewBinding
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import photo.CameraPreviewDialogFragmentArgs as CameraPreviewDialogArgs
import photo.CameraPreviewDialogFragmentResult as CameraPreviewResult
import photo.CameraPreviewUi.InfoView
import photo.CameraPreviewUi.flashShutter
import resources.DialogTheme
import resources.FlashIcons
import resources.RecognitionMode
import resources.ScreenLayout
import app.ui.support.CameraPermissionHandler
import viewbinding.viewBinding
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class CameraPreviewDialogFragment : DialogFragment(ScreenLayout.dialogCameraPreview) {

    /**
     * Navigation arguments supplying the title, animation flag, optional info text and the two
     * result keys.
     */
    private val viewModel by navArgs<CameraPreviewDialogArgs>()
    private val binding by viewBinding<DialogCameraPreviewBinding>()
    /**
     * Resolved from Koin when the fragment is constructed, with the fragment itself passed as the
     * injection parameter.
     */
    private val cameraHelper: CameraPermissionHandler = get { parametersOf(this) }

    /**
     * Built on first access, which also attaches it to previewView, so it must first be touched
     * only after the view binding exists.
     */
    private val cameraView by lazy {
        LifecycleCameraController(requireContext()).also {
            binding.previewView.controller = it
        }
    }

    private var flashEnabled = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the style and theme to apply.
        setStyle(STYLE_NO_TITLE, DialogTheme.cameraPreview)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the dialog re-checks the permission and rebinds the
        // camera.
        requestCameraPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideOverlayViews()
        updateTitleAndAnimation()
        setupCloseButton()
        setupFlashlightButton()
        setupTakePhotoButton()
        // When info text is present, the animation is moved beside the flashlight button to make
        // room for it.
        if (viewModel.info != null) {
            adjustAnimationLayout()
            initInfoView()
        }
    }

    private fun setupFlashlightButton() {
        with(binding) {
            flashlightButton.setOnClickListener {
                flashEnabled.set(!flashEnabled.get())
                // Before the camera has initialized, cameraControl is null and the safe call skips
                // the torch, while the flag and icon still toggle.
                cameraView.cameraControl?.enableTorch(flashEnabled.get())
                flashlightButton.setImageResource(
                    if (flashEnabled.get()) FlashIcons.flashlightOn else FlashIcons.flashlightOff,
                )
            }
        }
    }

    private fun initInfoView() {
        binding.info.apply {
            // Disposes the composition when the view tree lifecycle is destroyed, matching the
            // fragment's view lifecycle rather than the fragment's own.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                InfoView(text = viewModel.info ?: "")
            }
        }
    }

    private fun setupTakePhotoButton() {
        with(binding) {
            takePhotoButton.setOnClickListener {
                flashShutter(binding)

                val photoFile = requireContext().createPhotoFile()
                val imageCaptureCallback = ImageCaptureCallback(
                    fragment = this@CameraPreviewDialogFragment,
                    file = photoFile,
                )

                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
                cameraView.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(requireContext()),
                    imageCaptureCallback,
                )

                // Disabled so a second tap cannot start a parallel capture; both callback outcomes
                // dismiss the dialog, so the button is not re-enabled here.
                takePhotoButton.isEnabled = false
            }
        }
    }

    private fun updateTitleAndAnimation() {
        binding.title.text = viewModel.title
        binding.animationView.visibility = if (viewModel.withAnimation) View.VISIBLE else View.GONE
    }

    private fun requestCameraPermission() {
        cameraHelper.requestCameraPermission(
            context = requireContext(),
            onCameraPermissionGranted = {
                setCameraVisible(true)
                runCatching {
                    with(cameraView) {
                        // Bound to the view lifecycle owner, so the camera stops when the dialog
                        // view is destroyed.
                        bindToLifecycle(this@CameraPreviewDialogFragment.viewLifecycleOwner)
                        // The flash unit is only known once the camera has been initialized
                        initializationFuture.addListener(
                            {
                                with(binding.flashlightButton) {
                                    visibility = if (cameraInfo?.hasFlashUnit() == true) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                                }
                            },
                            ContextCompat.getMainExecutor(requireContext()),
                        )
                    }
                }.onFailure {
                    val result = CameraPreviewResult(
                        error = it,
                        errorMessage = getString(RecognitionMode.cameraError),
                    )
                    setFragmentResult(viewModel.requestErrorKey, result.toBundle())
                    dismiss()
                }
            },
            onCameraPermissionDenied = { setCameraVisible(false) },
        )
    }

    private fun setCameraVisible(isVisible: Boolean) {
        with(binding) {
            previewView.visibility = if (isVisible) View.VISIBLE else View.GONE
            takePhotoButton.visibility = if (isVisible) View.VISIBLE else View.GONE
            missingCameraPermissionView.visibility =
                if (!isVisible) View.VISIBLE else View.GONE

        }
    }

    private fun hideOverlayViews() {
        with(binding) {
            listOf(
                closeButton,
                title,
                flashlightButton,
            ).forEach(View::applyStatusBarPadding)
        }
    }

    private fun adjustAnimationLayout() {
        with(binding.animationView) {
            // Re-anchors the animation next to the flashlight button
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // -1 is ConstraintLayout.LayoutParams.UNSET, clearing the bottom and end
                // constraints, and 0 is PARENT_ID, pinning the top to the parent.
                bottomToBottom = -1
                endToEnd = -1
                topToTop = 0
                endToStart = binding.flashlightButton.id
                // 16 dp converted to pixels, so the gap scales with screen density.
                marginEnd = requireContext().dpToPx(16)
            }
        }
    }

    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Receives capture results on the main executor passed to takePicture, so calling fragment
     * methods here runs on the main thread.
     */
    class ImageCaptureCallback(
        private val fragment: CameraPreviewDialogFragment,
        private val file: File,
    ) : ImageCapture.OnImageSavedCallback {

        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            fragment.setFragmentResult(
                fragment.viewModel.requestSuccessKey,
                CameraPreviewResult(file = file).toBundle(),
            )
            fragment.dismiss()
        }

        /**
         * Unlike the binding failure path, this result carries only the exception and no error
         * message.
         */
        override fun onError(exception: ImageCaptureException) {
            fragment.setFragmentResult(
                fragment.viewModel.requestErrorKey,
                CameraPreviewResult(error = exception).toBundle(),
            )
            fragment.dismiss()
        }
    }
}
