/*
 * Parcelable upload screen state, idle with no photo by default.
 */
package photos.upload

import android.os.Parcelable
import app.model2.PhotoSource
import app.mvi.ViewState
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotosUploadViewState(
    val inProgress: Boolean = false,
    val photoToUpload: PhotoSource? = null
) : ViewState, Parcelable
