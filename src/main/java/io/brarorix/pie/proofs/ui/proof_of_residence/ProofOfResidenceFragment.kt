/*
 * Hosts the proof-of-residence Compose screen. It feeds the view model's state into
 * ProofOfResidenceView and routes captured or gallery photos, save, settings and back actions to
 * the view model or the fragment. The view model is built with the region from the navigation
 * arguments. The proof id from the same arguments drives loading on each start and the upload on
 * save. Events from the view model either show an error or close the screen once the photo is
 * uploaded.
 */
package io.brarorix.pie.proofs.ui.proof_of_residence

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.model2.PhotoSource
import app.proof.residence.ProofOfResidenceView
import app.proof.residence.ProofOfResidenceFragmentArgs
import app.ui.base.BaseComposeFragment
import app.ui.support.PhotoPicker
import app.ui2.openAppDetailsSettings
import app.camera.PhotoCaptureError
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProofOfResidenceFragment : BaseComposeFragment() {

    private val argsLazy = navArgs<ProofOfResidenceFragmentArgs>()

    /**
     * Resolved lazily through Koin on first access, with args.region as its parameter.
     */
    private val viewModelLazy = viewModel<ProofOfResidenceViewModel> { parametersOf(args.region) }

    /**
     * Resolved from Koin when the fragment is constructed, with this fragment as its parameter.
     */
    private val photoPicker: PhotoPicker = get { parametersOf(this) }

    private val args: ProofOfResidenceFragmentArgs
        get() = argsLazy.value

    private val viewModel: ProofOfResidenceViewModel
        get() = viewModelLazy.value

    override val content: @Composable () -> Unit = {
        ProofOfResidenceView(
            viewState = viewModel.viewState.collectAsStateWithLifecycle().value,
            onPhotosCaptured = viewModel::addPhotos,
            onPhotoCaptureError = ::onPhotoCaptureError,
            onGalleryClick = ::openPhotoPicker,
            onSaveClick = { viewModel.uploadPhoto(args.proofId) },
            onSettingsClick = { openAppDetailsSettings() },
            onBackClick = { onBackPressed() }
        )
    }

    override suspend fun collectEvents() {
        viewModel.events.collect { event ->
            when (event) {
                is ProofOfResidenceResult.GenericError -> handleError(event.throwable)
                is ProofOfResidenceResult.PhotoUploaded -> {
                    onBackPressed()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen reloads the data for the proof id.
        viewModel.loadNorriVex(args.proofId)
    }

    private fun onPhotoCaptureError(photoCaptureError: PhotoCaptureError) {
        handleError(throwable = photoCaptureError.error, customMessage = photoCaptureError.errorMessage)
    }

    private fun openPhotoPicker() {
        photoPicker.openPhotoPicker { photoUri: Uri ->
            viewModel.addPhotos(listOf(PhotoSource.PhotoUri(photoUri)))
        }
    }
}
