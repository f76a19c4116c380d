/*
 * Holds the selfie screen's parcelable state and folds each PhotoUploadResult into a new copy of
 * it. A captured photo only replaces photoFile. The three upload results switch the in-progress
 * flag and keep at most one of the success and error events set. The state counts as finished
 * whenever no upload is running.
 */
package app.selfie

import android.os.Parcelable
import app.model2.PhotoSource.PhotoFile
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateUnitEvent
import kotlinx.parcelize.Parcelize
import upload.PhotoUploadResult
import upload.PhotoUploadResult.PhotoFileResult
import upload.PhotoUploadResult.UploadDoneResult
import upload.PhotoUploadResult.UploadErrorResult
import upload.PhotoUploadResult.UploadInProgressResult

@Parcelize
data class SelfieViewState(
    val photoFile: PhotoFile?,
    val uploadInProgress: Boolean,
    val uploadSuccess: ViewStateUnitEvent?,
    val uploadError: ViewStateErrorEvent?
) : ViewStateResult<PhotoUploadResult>, Parcelable {

    override fun withResult(result: PhotoUploadResult): SelfieViewState = when (result) {
        is PhotoFileResult -> copy(photoFile = result.photoFile)
        is UploadInProgressResult -> copy(uploadInProgress = true, uploadSuccess = null, uploadError = null)
        is UploadDoneResult -> copy(uploadInProgress = false, uploadSuccess = ViewStateUnitEvent(), uploadError = null)
        is UploadErrorResult -> copy(uploadInProgress = false, uploadSuccess = null, uploadError = ViewStateErrorEvent(result.t))
    }

    override fun isFinished(): Boolean {
        // This is true in the initial state, because uploadInProgress starts false.
        return !uploadInProgress
    }

    companion object {
        fun initial(): SelfieViewState = SelfieViewState(
            photoFile = null,
            uploadInProgress = false,
            uploadSuccess = null,
            uploadError = null
        )
    }
}
