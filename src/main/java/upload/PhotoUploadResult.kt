/*
 * Results for the photo step: the current file (null after reset), upload started, upload
 * finished, or failure with its error.
 */
package upload

import app.model2.PhotoSource
import app.viewstate.ResultMarker

sealed class PhotoUploadResult : ResultMarker {
    data class PhotoFileResult(val photoFile: PhotoSource.PhotoFile?) : PhotoUploadResult()

    object UploadInProgressResult : PhotoUploadResult()

    object UploadDoneResult : PhotoUploadResult()

    data class UploadErrorResult(val t: Throwable) : PhotoUploadResult()
}
