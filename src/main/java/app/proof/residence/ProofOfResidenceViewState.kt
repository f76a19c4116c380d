/*
 * Holds the proof-of-residence screen state and derives which photos are real uploads and whether
 * submission is allowed.
 */
package app.proof.residence

import android.os.Parcelable
import app.model2.PhotoSource
import app.mvi.ViewState
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProofOfResidenceViewState(
    val uploadInProgress: Boolean = false,
    val isJapanOrder: Boolean,
    val photos: List<PhotoSource> = emptyList()
) : ViewState, Parcelable {

    /**
     * PhotoUrl entries are dropped, so a list holding only PhotoUrl items counts as empty.
     */
    val nonPlaceholderPhotos: List<PhotoSource>
        get() = photos.filterNot { it is PhotoSource.PhotoUrl }

    val canSubmit: Boolean
        get() = uploadInProgress.not() && nonPlaceholderPhotos.isNotEmpty()
}
