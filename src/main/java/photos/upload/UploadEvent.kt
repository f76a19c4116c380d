/*
 * One-off upload results: success, or failure with an optional throwable.
 */
package photos.upload

import app.mvi.UiEvent

sealed class UploadEvent : UiEvent {
    data object PhotosUploaded : UploadEvent()
    data class GenericError(val throwable: Throwable?) : UploadEvent()
}
