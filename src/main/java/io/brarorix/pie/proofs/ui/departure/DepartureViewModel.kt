/*
 * Loads an order into departure form state, restores or discards a saved draft for the expected
 * exit proof, and saves the entered departure or a draft of it. Each public action runs in a named
 * launch block and changes state only through reduce with extension transforms. A busy flag set by
 * withFlagSet is cleared after saving or by the error handler, and isIdle is true whenever
 * inProgress is false. The photo actions read photo data that loadDepartureData puts into the
 * state, and every store call is keyed by the constructor's expectedExitProofId.
 */
package io.brarorix.pie.proofs.ui.departure

import androidx.lifecycle.SavedStateHandle
import app.core.AirportListSupplier
import app.core.GetOrderByIdUseCase
import app.core.PassengerUpdater
import app.core.ProofDataProvider
import app.core.ProofDataWriter
import app.core.ProofDeleter
import app.departure.DepartureViewState
import app.departure.toDepartureData
import app.departure.toFormMetadata
import app.departure.toDepartureFormParams
import app.departure.toFormParams
import app.departure.toPhotoData
import app.departure.withDepartureState
import app.departure.withEnabledFlag
import app.departure.withFlagCleared
import app.departure.withFlagSet
import app.departure.withFormParams
import app.departure.withPhotos
import app.model2.PhotoSource
import app.mvi.MviViewModel
import app.proof.CountryWithAirports
import app.proof.DepartureData
import app.proof.DraftData
import app.proof.Proof
import app.proofs.departure.DepartureFormParams
import app.util.extensions.prependAll
import app.util.toLocalDate
import io.brarorix.pie.common.domain.model.Region
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.inject

class DepartureViewModel(
    savedStateHandle: SavedStateHandle,
    region: Region,
    private val expectedExitProofId: String
) : MviViewModel<DepartureViewState, DepartureState>(savedStateHandle, DepartureViewState(region)) {

    private val departureService: GetOrderByIdUseCase by inject()
    private val photoStore: PassengerUpdater by inject()
    private val proofStore: AirportListSupplier by inject()
    private val exitProofStore: ProofDataWriter by inject()
    private val draftStore: ProofDataProvider by inject()
    private val departureStore: ProofDeleter by inject()

    // Extension function for draft handling
    private suspend fun MviViewModel.ActionScope<DepartureViewState>.handleDraftData(
        proof: Proof?,
        availableDepartureCountries: List<CountryWithAirports>
    ) {
        // A null proof counts the same as a proof that is not new, so both take the delete branch
        // below.
        val hasDraftData = proof?.isNew() == true
        reduce { withEnabledFlag(hasDraftData) }

        if (hasDraftData) {
            // Any draft type other than DraftDepartureData is ignored, which leaves the form
            // params that were derived from the order.
            when (val draftData = draftStore.getProofData(expectedExitProofId)) {
                is DraftData.DraftDepartureData -> {
                    val formParams = draftData.toFormParams(availableDepartureCountries)
                    reduce { withFormParams(formParams) }
                }
                else -> Unit
            }
        } else {
            // When the expected exit proof is not new, the entry stored under expectedExitProofId
            // is deleted instead of being restored.
            departureStore.deleteProof(expectedExitProofId)
        }
    }

    override fun isIdle(viewState: DepartureViewState): Boolean = !viewState.inProgress

    fun loadDepartureData(orderId: String) {
        // Once the data is loaded, later calls return before launching anything.
        if (currentState.isDepartureDataLoaded) return
        launch("loadDepartureData") {
            reduce { withFlagSet() }

            // A missing order throws IllegalArgumentException with the order id in its message.
            val order = requireNotNull(departureService(orderId)) { "Order $orderId not found" }
            val availableCountries =
                if (order.isHybridFlow()) proofStore() else emptyList()

            val departureDate = order.createdAt.toLocalDate()
            val metadata = order.toFormMetadata(availableCountries)
            val formParams = order.toDepartureFormParams(availableCountries)
            // Photo data is chosen for the method that is selected in the initial form params.
            val photoData = order.toPhotoData(formParams.method)

            // Batch all initial state updates in single reduce
            reduce { withDepartureState(departureDate, metadata, formParams, photoData) }

            handleDraftData(order.findTripExpectedExit(), availableCountries)
        }
    }

    fun saveDeparture(orderId: String, departureData: DepartureData) {
        launch("saveDeparture") {
            reduce { withFlagSet() }
            photoStore(orderId, expectedExitProofId, departureData)
            // The stored entry is deleted after a successful save so a later load does not restore
            // it, and the saved event is sent before the flag is cleared.
            departureStore.deleteProof(expectedExitProofId)
            sendEvent(DepartureState.DepartureSaved)
            reduce { withFlagCleared() }
        }
    }

    fun saveDraftDepartureData(params: DepartureFormParams) {
        launch("saveDraftDepartureData") {
            exitProofStore.saveProofData(expectedExitProofId, params.toDepartureData())
        }
    }

    fun updatePhotoIfNeeded(old: DepartureFormParams, new: DepartureFormParams) {
        // Photos are swapped only when the method changes to a non-null value; for example, a
        // change from null to X shows X's photos, or an empty list if X has none.
        if (old.method != new.method && new.method != null) {
            launch("updatePhoto") {
                val photos =
                    currentState.departurePhotoData.photosByMethod[new.method].orEmpty()
                reduce { withPhotos(photos) }
            }
        }
    }

    override suspend fun defaultErrorHandler(
        throwable: Throwable,
        reduce: suspend (DepartureViewState.() -> DepartureViewState) -> Unit
    ) {
        // The flag is cleared after the error event so the screen does not stay busy.
        sendEvent(DepartureState.GenericError(throwable))
        reduce { withFlagCleared() }
    }

    fun addPhotos(photos: List<PhotoSource>) {
        // An empty list returns early and launches nothing.
        if (photos.isEmpty()) return
        launch("addPhotos") {
            // The new photos go in front of the existing ones.
            val updatedPhotos = currentState.departurePhotoData.photos.prependAll(photos)
            reduce { withPhotos(updatedPhotos) }
        }
    }
}
