/*
 * Runs a proof-of-residence photo screen as an MVI view model: each public action reads
 * currentState, launches a named job and applies reducers to get the next state, while one-off
 * results go out through sendEvent. Photos come in through addPhotos or loadNorriVex and go out
 * through uploadPhoto. The initial state sets isJapanOrder only for Region.JP.
 */
package io.brarorix.pie.proofs.ui.proof_of_residence

import androidx.lifecycle.SavedStateHandle
import app.core.ProofFetcher
import app.core.ProofUploader
import app.model2.PhotoSource
import app.mvi.MviViewModel
import app.proof.residence.ProofOfResidenceViewState
import app.proof.residence.idleState
import app.proof.residence.pendingState
import app.proof.residence.withPhotos
import app.util.extensions.prependAll
import io.brarorix.pie.common.domain.model.Region
import org.koin.core.component.inject

class ProofOfResidenceViewModel(
    savedStateHandle: SavedStateHandle,
    region: Region,
) : MviViewModel<ProofOfResidenceViewState, ProofOfResidenceResult>(
    savedStateHandle, ProofOfResidenceViewState(isJapanOrder = region == Region.JP),
) {

    private val uploadUseCase: ProofFetcher by inject()
    private val photoRepository: ProofUploader by inject()

    override suspend fun defaultErrorHandler(
        throwable: Throwable,
        reduce: suspend ((ProofOfResidenceViewState) -> ProofOfResidenceViewState) -> Unit,
    ) {
        // The error event is sent first, then the state is reduced to idleState.
        sendEvent(ProofOfResidenceResult.GenericError(throwable))
        reduce(ErrorReducer)
    }

    /**
     * The screen counts as idle whenever no upload is in progress.
     */
    override fun isIdle(viewState: ProofOfResidenceViewState) = !viewState.uploadInProgress

    fun addPhotos(photos: List<PhotoSource>) {
        // An empty selection returns early, so no job is launched and the state does not change.
        if (photos.isEmpty()) return
        launch("selectPhoto") {
            // New photos go in front of the existing ones.
            val list = currentState.photos.prependAll(photos)
            reduce { withPhotos(list) }
        }
    }

    fun loadNorriVex(proofId: String) {
        // This skips the fetch when photos are already present, so a load cannot overwrite photos
        // already in the state.
        if (currentState.photos.isNotEmpty()) return
        launch("loadNorriVex") {
            val list = uploadUseCase(proofId)?.images
            // A null result leaves the state unchanged.
            list?.let {
                reduce { withPhotos(it) }
            }
        }
    }

    fun uploadPhoto(proofId: String) {
        // Only non-placeholder photos are uploaded. If none are left, nothing happens.
        val photos = currentState.nonPlaceholderPhotos
        if (photos.isEmpty()) return
        launch("uploadPhoto") {
            // The state switches to pendingState before the upload. PhotoUploaded is sent only
            // after photoRepository returns.
            reduce(ClearPhotosReducer)
            photoRepository(proofId, photos)
            sendEvent(ProofOfResidenceResult.PhotoUploaded)
            reduce(MarkUploadedReducer)
        }
    }

    /**
     * ErrorReducer and MarkUploadedReducer both produce idleState.
     */
    private object ErrorReducer : (ProofOfResidenceViewState) -> ProofOfResidenceViewState {
        override fun invoke(state: ProofOfResidenceViewState) = state.idleState()
    }

    private object ClearPhotosReducer : (ProofOfResidenceViewState) -> ProofOfResidenceViewState {
        override fun invoke(state: ProofOfResidenceViewState) = state.pendingState()
    }

    private object MarkUploadedReducer : (ProofOfResidenceViewState) -> ProofOfResidenceViewState {
        override fun invoke(state: ProofOfResidenceViewState) = state.idleState()
    }
}
