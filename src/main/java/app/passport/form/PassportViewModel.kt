/*
 * Drives a passport form: it loads the country list and the user's passport into view state,
 * restores a draft for a new proof, saves drafts and submits the finished passport with its
 * photos. getInitialPassportData must run first, because it records draftProofId, and draft saving
 * does nothing until that id exists. Every public action runs inside launch and changes state only
 * through reduce. The overridden defaultErrorHandler sends a GenericError event and resets the
 * state.
 */
package app.passport.form

import app.account.passportProof
import androidx.lifecycle.SavedStateHandle
import app.core.CountryListSupplier
import app.core.FetchUserUseCase
import app.core.ProofDataProvider
import app.core.ProofDataWriter
import app.core.ProofDeleter
import app.core.SubmitPassportUseCase
import app.core.UserSupplier
import app.passport.DocumentParams
import app.passport.toDocumentDetails
import app.passport.toPassport
import app.passport.toPassportFromParams
import app.passport.TravelIdViewState
import app.util.extensions.prependAll
import io.brarorix.pie.common.domain.model.user.Passport
import io.brarorix.pie.proofs.ui.travel_id.TravelIdState
import app.model2.PhotoSource
import app.mvi.MviViewModel
import app.options.DocumentTypeOption
import org.koin.core.component.inject
import app.proof.Proof
import app.proof.DraftData
import passport.wrapper.DocumentWrapper

class PassportViewModel(savedStateHandle: SavedStateHandle) :
    MviViewModel<TravelIdViewState, TravelIdState>(
        savedStateHandle, TravelIdViewState()
    ) {

    private val documentRepository: CountryListSupplier by inject()
    private val travelRepository: UserSupplier by inject()
    private val passportStore: FetchUserUseCase by inject()
    private val photoStore: SubmitPassportUseCase by inject()
    private val userStore: ProofDataWriter by inject()
    private val proofStore: ProofDataProvider by inject()
    private val draftCache: ProofDeleter by inject()

    /**
     * Set only by setOrDeleteDraftData; while it is null, drafts are not saved.
     */
    private var draftProofId: String? = null

    // A new proof shows its stored draft data; for any other proof the draft is deleted
    private suspend fun MviViewModel.ActionScope<TravelIdViewState>.setOrDeleteDraftData(
        proof: Proof?
    ) {
        if (proof == null) return
        draftProofId = proof.id
        val isNew = proof.isNew()
        // The form is editable only while the proof is new.
        reduce { withEnabled(isNew) }
        if (isNew) {
            when (val proofData = proofStore.getProofData(proof.id)) {
                is DraftData.DraftPassportData -> reduce {
                    withPassport(
                        DocumentWrapper.PassportWrapper(proofData.toPassport(), emptyList())
                    )
                }
                else -> Unit
            }
        } else {
            // For a proof that is not new, any stored draft data for its id is deleted.
            draftCache.deleteProof(proof.id)
        }
    }

    fun getInitialPassportData() {
        // A non-empty country list means the data is already loaded, so repeated calls do nothing.
        if (currentState.countries.isNotEmpty()) return
        launch("getInitialPassportData") {
            val savedCountries = documentRepository()
            val documentType = DocumentTypeOption.createPassportOption()
            // Uses the supplied user when there is one and fetches the user only when the supplier
            // returns null.
            val userData = travelRepository() ?: passportStore()
            val passportWrapper = DocumentWrapper.PassportWrapper.createFromUser(userData)
            reduce {
                withDocumentDetails(documentType, savedCountries, passportWrapper, passportWrapper.photos)
            }
            // Runs after the base state is set, so a stored draft passport replaces the user's
            // passport in the form.
            setOrDeleteDraftData(
                userData.passportProof()
            )
        }
    }

    /**
     * Idle whenever no operation is in progress.
     */
    override fun isIdle(viewState: TravelIdViewState) = !currentState.inProgress

    fun saveDraftPassportData(params: DocumentParams) {
        // Returns without saving when no proof id has been recorded yet.
        val proofId = draftProofId ?: return
        launch("saveDraftPassportData") {
            userStore.saveProofData(
                proofId,
                params.toDocumentDetails()
            )
        }
    }

    fun savePassport(documentParams: DocumentParams) {
        val origin = currentState.selectedType?.getOrigin()
        // Params that are incomplete for the selected type's origin, which may be null, are
        // dropped without any event.
        if (!documentParams.isCompleteFor(origin)) {
            return
        }
        launch("savePassport") {
            reduce { showLoading() }
            // The photos are read from the state at submit time, so they include every photo added
            // before this point.
            photoStore(
                passport = documentParams.toPassportFromParams(),
                photos = currentState.documentPhotos
            )
            sendEvent(TravelIdState.DocumentSaved)
            // The state is reset only after the DocumentSaved event has been sent.
            reduce { reset() }
        }
    }

    fun setPassport(passport: Passport) {
        launch("setPassport") {
            val passportWrapper = DocumentWrapper.PassportWrapper(passport, emptyList())
            reduce { withPassport(passportWrapper) }
        }
    }

    override suspend fun defaultErrorHandler(
        throwable: Throwable,
        reduce: suspend (TravelIdViewState.() -> TravelIdViewState) -> Unit,
    ) {
        sendEvent(TravelIdState.GenericError(throwable))
        reduce { reset() }
    }

    fun addPhotos(photos: List<PhotoSource>) {
        if (photos.isEmpty()) return
        launch("selectPhoto") {
            // New photos are placed ahead of the existing ones.
            val newPhotos = currentState.documentPhotos.prependAll(photos)
            reduce { withPhotos(newPhotos) }
        }
    }
}
