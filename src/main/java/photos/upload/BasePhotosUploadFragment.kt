/*
 * Base for photo upload screens: subclasses draw the screen from the view model's state and supply
 * the proof id. This class forwards photo lists, with an optional location, to the view model and
 * reacts to its one-off events. A finished upload calls onBackPressed, and a generic error goes to
 * handleError.
 */
package photos.upload

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.camera.PhotoCaptureError
import app.model2.PhotoSource
import app.ui.base.BaseComposeFragment

abstract class BasePhotosUploadFragment : BaseComposeFragment() {

    private val viewModel: PhotosUploadViewModel by viewModels()

    /**
     * The state is collected with lifecycle awareness, so collection pauses while the fragment is
     * below the started state.
     */
    override val content: @Composable () -> Unit = @Composable {
        val viewState by viewModel.viewState.collectAsStateWithLifecycle()

        renderContent(viewState)
    }

    private var lastLocation: Location? = null

    @Composable
    abstract fun renderContent(state: PhotosUploadViewState)

    abstract fun getProofId(): String

    protected open fun location(): Location? = lastLocation

    protected fun showCaptureError(photoCaptureError: PhotoCaptureError) {
        handleError(photoCaptureError.error, photoCaptureError.errorMessage)
    }

    protected fun uploadPhotos(photos: List<PhotoSource>) {
        // The proof id is read from the subclass at call time, and location() may be overridden; a
        // null location is passed through unchanged.
        viewModel.uploadPhotos(getProofId(), photos, location())
    }

    override suspend fun collectEvents() {
        viewModel.events.collect { event ->
            when (event) {
                is UploadEvent.PhotosUploaded -> onBackPressed()
                is UploadEvent.GenericError -> handleError(event.throwable)
            }
        }
    }
}
