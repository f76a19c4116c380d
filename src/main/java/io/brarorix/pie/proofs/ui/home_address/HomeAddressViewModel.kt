/*
 * Loads the country list and the user's address into view state, restores or discards a draft tied
 * to the user's home-address proof, and saves either the final address or draft fields. Loading
 * reduces state from the supplied user, if there is one, and then again from a fetched user, so
 * draft handling can run twice. The proof id captured while loading is shared state that both save
 * methods rely on.
 */
package io.brarorix.pie.proofs.ui.home_address

import androidx.lifecycle.SavedStateHandle
import app.account.homeAddressProof
import app.address2.AddressParams
import app.address2.HomeAddressViewState
import app.address2.toAddress
import app.address2.toAddressModel
import app.address2.toCsAddress
import app.address2.withAddress
import app.address2.withCountriesAndAddress
import app.address2.withDraftEnabled
import app.address2.withInProgress
import app.address2.withInProgressCleared
import app.core.AddressUpdater
import app.core.CountryListSupplier
import app.core.FetchUserUseCase
import app.core.ProofDataProvider
import app.core.ProofDataWriter
import app.core.ProofDeleter
import app.core.UserSupplier
import app.mvi.MviViewModel
import app.proof.DraftData
import app.proof.Proof
import app.mvi.MviViewModel.ActionScope
import org.koin.core.component.inject

class HomeAddressViewModel(savedStateHandle: SavedStateHandle) :
    MviViewModel<HomeAddressViewState, AddressEvent>(savedStateHandle, HomeAddressViewState()) {

    private val addressUseCase: UserSupplier by inject()
    private val loadUseCase: FetchUserUseCase by inject()
    private val countriesUseCase: CountryListSupplier by inject()
    private val draftStore: ProofDataWriter by inject()
    private val draftSaveUseCase: ProofDataProvider by inject()
    private val navigator: ProofDeleter by inject()
    private val saveAddressUseCase: AddressUpdater by inject()
    private var proofId: String? = null

    fun loadCountriesAndAddress() {
        // Once an address is in state, a repeated call returns early, so the address shown,
        // including restored draft values, is not overwritten.
        if (currentState.currentAddress != null) return
        launch("loadCountriesAndAddress") {
            val countries = countriesUseCase.invoke()
            addressUseCase.invoke()?.let { user ->
                reduce { withCountriesAndAddress(countries, user.address) }
                handleDraftProofData(user.homeAddressProof())
            }
            // The fetched user replaces the state reduced from the supplied user, and its proof is
            // handled again.
            loadUseCase()
                .let { user ->
                    reduce { withCountriesAndAddress(countries, user.address) }
                    handleDraftProofData(user.homeAddressProof())
                }
        }
    }

    fun saveAddress(addressParams: AddressParams) {
        // Invalid params return with no state change or event.
        if (!addressParams.isValid) return
        launch("saveAddress") {
            reduce { withInProgress() }
            // The country id comes from the current state and is null if no address was loaded.
            saveAddressUseCase(addressParams.toAddressModel(), currentState.currentAddress?.countryId)
            // After the address is stored, the draft proof captured during loading is deleted.
            proofId?.let { navigator.deleteProof(it) }
            sendEvent(AddressEvent.AddressSaved)
            reduce { withInProgressCleared() }
        }
    }

    fun saveDraftAddressData(addressParams: AddressParams) {
        launch("saveDraftAddressData") {
            // With no captured proof id, the draft is not written anywhere.
            proofId?.let { draftStore.saveProofData(it, addressParams.toCsAddress()) }
        }
    }

    private suspend fun ActionScope<HomeAddressViewState>.handleDraftProofData(
        homeAddressProof: Proof?
    ) {
        // The id is stored before the null check, so a user with no proof resets it to null and
        // drafts are disabled.
        proofId = homeAddressProof?.id
        reduce { withDraftEnabled(homeAddressProof?.isNew() == true) }
        val proofId = homeAddressProof?.id ?: return
        if (homeAddressProof.isNew()) {
            // Only DraftAddressData restores an address; any other draft type is ignored.
            when (val draftData = draftSaveUseCase.getProofData(proofId)) {
                is DraftData.DraftAddressData -> {
                    reduce { withAddress(draftData.toAddress()) }
                }

                else -> Unit
            }
        } else {
            // A proof that is no longer new is deleted instead of restored.
            navigator.deleteProof(proofId)
        }
    }

    override fun isIdle(viewState: HomeAddressViewState): Boolean {
        // Idle means no save is marked in progress.
        return !viewState.inProgress
    }

    override suspend fun defaultErrorHandler(
        throwable: Throwable,
        reduce: suspend (HomeAddressViewState.() -> HomeAddressViewState) -> Unit
    ) {
        // Errors become a GenericError event, and the progress flag set by saveAddress is cleared.
        sendEvent(AddressEvent.GenericError(throwable))
        reduce { withInProgressCleared() }
    }
}
