/*
 * Hosts a front-camera selfie capture screen that lets the user retake the shot or submit it under
 * a subclass-supplied session id. onViewCreated wires the camera and button callbacks, and onStart
 * subscribes render to the view model's state and starts the camera. Captured photos go to the
 * view model, which drives render. render swaps the camera preview for the captured photo and
 * reacts to upload success or error. Subclasses decide toolbar visibility and where to go after a
 * successful upload.
 */
package io.brarorix.pie.proofs.ui.selfie

import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.ui.base.LayoutFragment
import com.bumptech.glide.Glide
import io.brarorix.pie.proofs.R
import io.brarorix.pie.proofs.databinding.FragmentSelfieBinding
import app.lifecycle.addTo
import app.model2.PhotoSource
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import app.selfie.SelfieViewModel
import app.selfie.SelfieViewState
import app.ui.support.CameraPermissionHandler
import viewbinding.viewBinding

abstract class BaseSelfieFragment : LayoutFragment(R.layout.fragment_selfie) {

    protected val binding by viewBinding<FragmentSelfieBinding>()
    private val viewModel by viewModels<SelfieViewModel>()
    /**
     * Koin resolves this when the fragment is constructed, passing the fragment itself as the
     * parameter, and startCameraPreview hands it to the camera view.
     */
    private val cameraController: CameraPermissionHandler = get { parametersOf(this) }

    protected abstract fun shouldShowToolbar(): Boolean
    protected abstract fun onNavigate()

    protected abstract val sessionId: String

    private fun bindClickListeners() {
        binding.retakePhotoButton.setOnClickListener(::onRetakeClicked)
        binding.continueBtn.setOnClickListener(::onContinueClicked)
    }

    private fun onRetakeClicked(view: View) {
        viewModel.retake()
    }

    private fun onContinueClicked(view: View) {
        viewModel.submitProof(sessionId)
    }

    private fun bindCameraCallbacks() = with(binding) {
        runAfterDelay {
            cameraPreview.setPhotoListeners(
                onPhotoTaken = { viewModel.onPhotoCaptured(it) },
                onPhotoTakingError = { handleError(it) }
            )
            cameraPreview.setCameraSelector(CameraSelector.DEFAULT_FRONT_CAMERA)
        }
    }

    /**
     * Returns the result of handling uploadError, or null when there is no error.
     */
    private fun render(viewState: SelfieViewState): Unit? {
        setHostFlag(viewState.uploadInProgress)
        binding.apply {
            // With no photo the camera shows, retake is hidden and continue is disabled; once a
            // file exists all four flip. isInvisible keeps the hidden views' layout space.
            retakePhotoButton.isInvisible = viewState.photoFile == null
            continueBtn.isEnabled = viewState.photoFile != null
            photoPreview.isInvisible = viewState.photoFile == null
            cameraPreview.isInvisible = viewState.photoFile != null
        }

        viewState.photoFile?.let(::loadPhotoPreview)
        viewState.uploadSuccess?.handleIfNotConsumed {
            onNavigate()
        }
        return viewState.uploadError?.handleIfNotConsumed {
            handleError(it)
        }
    }

    private fun startCameraPreview() = with(binding) {
        runAfterDelay {
            cameraPreview.startCamera(
                cameraPermissionHandler = cameraController,
                lifecycleOwner = viewLifecycleOwner,
                onCameraBindingError = {
                    handleError(it, getString(R.string.face_card_instructions))
                }
            )
        }
    }

    private fun loadPhotoPreview(photoFile: PhotoSource.PhotoFile) = binding.photoPreview.let { view ->
        val file = photoFile.file
        // The tag stores the last loaded path, so a re-render with the same file, such as an
        // upload-progress change, skips a second Glide load.
        if (view.tag != file.path) {
            Glide
                .with(view)
                .load(file)
                .placeholder(R.drawable.photo_placeholder)
                .into(view)
            view.tag = file.path
        }
    }

    override fun onStart() {
        super.onStart()
        // Observation starts on every onStart and is registered with lifecycleObserver, before the
        // camera is started again.
        viewModel
            .observeState(::render)
            .addTo(lifecycleObserver)

        startCameraPreview()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCameraCallbacks()
        bindClickListeners()
        binding.toolbar.isVisible = shouldShowToolbar()
    }
}
