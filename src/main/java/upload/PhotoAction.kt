/*
 * User actions for the photo step: take a photo, clear it, or upload a file for a proof id.
 */
package upload

import app.model2.PhotoSource
import app.viewstate.Action

sealed class PhotoAction : Action {
    data class PhotoTakenAction(val photoFile: PhotoSource.PhotoFile) : PhotoAction()

    object ResetPhotoAction : PhotoAction()

    data class UploadPhotoAction(val proofId: String, val photoFile: PhotoSource.PhotoFile) : PhotoAction()
}
