/*
 * Runs the photo upload for a proof, exposing progress as view state and the result as one-off
 * events. uploadPhotos marks the state in progress, converts the location to LatLng2 and calls the
 * uploader. defaultErrorHandler sends GenericError and clears the in-progress flag.
 */
package photos.upload

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import app.core.ProofUploader
import app.model2.LatLng2
import app.model2.PhotoSource
import app.mvi.MviViewModel
import org.koin.core.component.inject

class PhotosUploadViewModel(savedStateHandle: SavedStateHandle) : MviViewModel<PhotosUploadViewState, UploadEvent>(
    savedStateHandle = savedStateHandle,
    initialState = PhotosUploadViewState()
) {
    private val proofsService: ProofUploader by inject()

    /**
     * The view model counts as idle whenever no upload is in progress.
     */
    override fun isIdle(viewState: PhotosUploadViewState) = !viewState.inProgress

    override suspend fun defaultErrorHandler(error: Throwable, reduce: suspend (PhotosUploadViewState.() -> PhotosUploadViewState) -> Unit) {
        sendEvent(UploadEvent.GenericError(error))
        reduce { stopUpload() }
    }

    fun uploadPhotos(proofId: String, photos: List<PhotoSource>, location: Location?) {
        launch("uploadPhoto") {
            // An empty list skips the uploader and never sets the in-progress state, but
            // PhotosUploaded is still sent, so the screen closes as if the upload were done.
            if (photos.isNotEmpty()) {
                // Only the first photo is kept in state; for three photos, photoToUpload holds
                // photos[0].
                reduce { startUpload(photos.first()) }
                val latLng = location?.let { LatLng2(it.latitude, it.longitude) }

                proofsService(proofId, photos, latLng)
            }

            sendEvent(UploadEvent.PhotosUploaded)
        }
    }
}

private fun PhotosUploadViewState.startUpload(photo: PhotoSource)
    = copy(inProgress = true, photoToUpload = photo)

private fun PhotosUploadViewState.stopUpload()
    = copy(inProgress = false)
