/*
 * Drives the selfie screen by turning user events into PhotoAction dispatches. A
 * PhotoUploadViewModel handles these actions, and the base class folds the results into
 * SelfieViewState.
 */
package app.selfie

import androidx.lifecycle.SavedStateHandle
import app.model2.PhotoSource.PhotoFile
import app.viewstate.BaseViewModel
import upload.PhotoAction
import upload.PhotoAction.PhotoTakenAction
import upload.PhotoAction.ResetPhotoAction
import upload.PhotoAction.UploadPhotoAction
import upload.PhotoUploadResult
import upload.PhotoUploadViewModel

class SelfieViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<PhotoAction, PhotoUploadResult, SelfieViewState>(
    savedStateHandle = savedStateHandle,
    actionProcessor = PhotoUploadViewModel(),
    initialState = SelfieViewState.initial()
) {
    fun submitProof(proofId: String) {
        // The state is read once into a local value so that the null check smart-casts photoFile
        // for the upload. If no photo exists, submitting resets instead of uploading.
        val currentState = state
        if (currentState.photoFile != null) {
            dispatch(UploadPhotoAction(proofId, currentState.photoFile))
        } else dispatch(ResetPhotoAction)
    }

    fun onPhotoCaptured(photo: PhotoFile) {
        dispatch(PhotoTakenAction(photo))
    }

    fun retake() {
        dispatch(ResetPhotoAction)
    }
}
