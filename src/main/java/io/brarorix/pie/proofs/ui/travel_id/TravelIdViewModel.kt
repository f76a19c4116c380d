/*
 * Drives a travel-document screen: it loads countries and document type options, builds a
 * DocumentWrapper for the chosen type from the user's passport or from the document type proof,
 * and overlays stored draft data on it. All screen state moves through reduce calls on
 * TravelIdViewState, and one-off outcomes go out as TravelIdState events. The proofId field is set
 * only by setDraftDocumentData, so passport drafts can be saved only after
 * getInitialDocumentTypeData or setDocumentType has run. Saving writes data by document origin,
 * calls deleteProof for documentTypeProofId, then emits DocumentSaved.
 */
package io.brarorix.pie.proofs.ui.travel_id

import app.account.passportProof
import androidx.lifecycle.SavedStateHandle
import app.core.CountryListSupplier
import app.core.ProofDeleter
import app.core.FetchUserUseCase
import app.core.PairConsumer
import app.core.ProofDataProvider
import app.core.ProofDataWriter
import app.core.ProofDocumentSaver
import app.core.ProofFetcher
import app.core.ProofUploader
import app.core.SubmitPassportUseCase
import app.core.UserSupplier
import app.util.extensions.prependAll
import io.brarorix.pie.common.domain.model.user.Passport
import kotlinx.coroutines.flow.FlowCollector
import app.model2.Country
import app.model2.PhotoSource
import app.mvi.MviViewModel
import app.options.DocumentTypeOption
import org.koin.core.component.inject
import app.passport.DocumentParams
import app.passport.findCountryByIso3
import app.passport.findDocumentType
import app.passport.fromDocumentParams
import app.passport.fromPersonalDetails
import app.passport.reset
import app.passport.startLoading
import app.passport.stopLoading
import app.passport.toDocumentDetails
import app.passport.toPassport
import app.passport.toPassportFromParams
import app.passport.toPersonalDetails
import app.passport.withCountriesAndOptions
import app.passport.withEnabled
import app.passport.withPhotos
import app.passport.withSelection
import app.passport.withWrapper
import app.passport.TravelIdViewState
import app.proof.DraftData
import app.proof.Proof
import passport.wrapper.DocumentWrapper

/**
 * documentTypeProofId is the key for every proofTypeRepository lookup, for non-passport draft
 * saves and for the deleteProof call after a save.
 */
class TravelIdViewModel(
    savedStateHandle: SavedStateHandle,
    private val documentTypeProofId: String
) : MviViewModel<TravelIdViewState, TravelIdState>(savedStateHandle, TravelIdViewState()) {

    /**
     * Id of the user's passport proof. It stays null until setDraftDocumentData runs and is reset
     * to null when there is no user or passport proof, in which case passport drafts are not
     * saved.
     */
    private var proofId: String? = null

    /**
     * Each dependency is resolved through Koin's inject delegate on first use, not at
     * construction.
     */
    private val documentStore by inject<CountryListSupplier>()

    private val passportStore by inject<UserSupplier>()

    private val proofTypeRepository by inject<ProofFetcher>()

    private val documentRepository by inject<FetchUserUseCase>()

    private val photoRepository by inject<PairConsumer>()

    private val proofRepository by inject<ProofDocumentSaver>()

    private val proofDataRepository by inject<ProofDataWriter>()

    private val proofSaveRepository by inject<SubmitPassportUseCase>()

    private val countryRepository by inject<ProofUploader>()

    private val proofDataStore by inject<ProofDataProvider>()

    private val photoStore by inject<ProofDeleter>()

    fun getInitialDocumentTypeData() {
        // Loaded countries mark the screen as initialised, so repeated calls do nothing; if the
        // supplier returned an empty list, the next call loads again.
        if (currentState.countries.isNotEmpty()) {
            return
        }
        launch("getInitialDocumentTypeData") {
            val countries = documentStore()
            val proof = proofTypeRepository(documentTypeProofId)
            // With no document type proof the options list is empty, so no type is selected and no
            // wrapper is built.
            val options = proof?.getSortedOptions(true) ?: listOf()
            val documentOption = proof?.data?.travelDocumentType
            val selectedType = options.findDocumentType(documentOption)
            val wrapper = selectedType?.let { buildDocumentWrapper(it, countries) }
            reduce {
                withCountriesAndOptions(
                    selectedDocumentTypeOption = selectedType,
                    countries = countries,
                    documentWrapper = wrapper,
                    documentTypeOptions = options,
                    documentPhotos = wrapper?.photos.orEmpty()
                )
            }
            // Runs after the state already holds the countries, which the draft country lookup
            // reads from currentState.
            setDraftDocumentData(wrapper)
        }
    }

    fun onQrCodeDecoded(orderId: String, qrCodeData: String) {
        // Scans that arrive while an operation is in progress are dropped.
        if (currentState.inProgress) {
            return
        }
        launch("onQrCodeScanned") {
            reduce { startLoading() }
            reduce { reset() }
            // The wrapper is rebuilt only after this submit, so for the QR and non-passport
            // origins the proof is re-read after the submission.
            photoRepository.submit(orderId, qrCodeData)
            val selectedType = currentState.selectedType ?: return@launch
            val wrapper = buildDocumentWrapper(selectedType, currentState.countries)
            if (wrapper != null) {
                reduce { withWrapper(wrapper) }
            }
            reduce { stopLoading() }
        }
    }

    fun setDocumentType(documentType: DocumentTypeOption) {
        // Selecting the current option again does nothing, so an already built or edited wrapper
        // is not replaced.
        if (documentType == currentState.selectedType) {
            return
        }
        launch("setDocumentType") {
            val wrapper = buildDocumentWrapper(documentType, currentState.countries)
            reduce {
                withSelection(
                    selectedDocumentTypeOption = documentType,
                    documentWrapper = wrapper,
                    documentPhotos = wrapper?.photos.orEmpty()
                )
            }
            setDraftDocumentData(wrapper)
        }
    }

    fun addPhotos(photos: List<PhotoSource>) {
        if (photos.isEmpty()) {
            return
        }
        launch("selectPhoto") {
            val documentPhotos = currentState.documentPhotos
            val allPhotos = documentPhotos.prependAll(photos)
            reduce { withPhotos(allPhotos) }
        }
    }

    fun setPassport(passport: Passport) {
        launch("setPassport") {
            // A passport set directly carries no photos; previously attached photos stay in
            // documentPhotos.
            val wrapper = DocumentWrapper.PassportWrapper(passport, listOf())
            reduce { withWrapper(wrapper) }
        }
    }

    fun saveDraftDocumentData(documentParams: DocumentParams) {
        launch("saveDraftDocumentData") {
            val documentWrapper = currentState.currentDocumentWrapper
            // Passport drafts go under the user's passport proof id and are skipped while proofId
            // is null; non-passport drafts go under documentTypeProofId; any other or null wrapper
            // saves nothing.
            if (documentWrapper is DocumentWrapper.PassportWrapper) {
                proofId?.let {
                    proofDataRepository.saveProofData(
                        proofId = it,
                        proofDraftData = documentParams.toDocumentDetails()
                    )
                }
            } else if (documentWrapper is DocumentWrapper.NonPassportWrapper) {
                proofDataRepository.saveProofData(
                    proofId = documentTypeProofId,
                    proofDraftData = documentParams.toPersonalDetails()
                )
            }
        }
    }

    fun saveTravelId(proofId: String, documentParams: DocumentParams) {
        // With no selected type or incomplete params for its origin, the call returns without
        // showing loading or sending any event.
        val selectedType = currentState.selectedType ?: return
        if (!documentParams.isCompleteFor(selectedType.getOrigin())) {
            return
        }
        launch("saveTravelId") {
            reduce { startLoading() }

            when (selectedType.getOrigin()) {
                // Passport save: the passport built from the params is submitted with the photos,
                // then the document is saved with null attributes.
                DocumentTypeOption.Origin.PASSPORT -> {
                    proofSaveRepository.invoke(
                        documentParams.toPassportFromParams(),
                        currentState.documentPhotos
                    )
                    proofRepository.saveDocument(
                        id = proofId,
                        documentTypeValue = selectedType.getValue(),
                        attributes = null
                    )
                }
                // Non-passport save: the document is saved with attributes from the params first,
                // then the photos are passed to countryRepository under the same proofId.
                DocumentTypeOption.Origin.NON_PASSPORT -> {
                    proofRepository.saveDocument(
                        id = proofId,
                        documentTypeValue = selectedType.getValue(),
                        attributes = documentParams.fromDocumentParams()
                    )
                    countryRepository(
                        proofId,
                        currentState.documentPhotos
                    )
                }
                else -> Unit
            }

            // Reached after either branch and also for QR_CODE or other origins, where nothing was
            // written before the deletion and the DocumentSaved event.
            photoStore.deleteProof(documentTypeProofId)
            sendEvent(TravelIdState.DocumentSaved)
        }
    }

    override fun isIdle(viewState: TravelIdViewState): Boolean = !currentState.inProgress

    override suspend fun defaultErrorHandler(
        throwable: Throwable,
        reduce: suspend (TravelIdViewState.() -> TravelIdViewState) -> Unit
    ) {
        // The error event goes out first, then loading is switched off so the screen can accept
        // input again.
        sendEvent(TravelIdState.GenericError(throwable))
        reduce { stopLoading() }
    }

    private fun buildDocumentWrapper(
        documentType: DocumentTypeOption,
        countries: List<Country>
    ): DocumentWrapper? {
        // PASSPORT builds from the user in passportStore, falling back to documentRepository when
        // it returns null. NON_PASSPORT and QR_CODE reuse the stored proof only when its saved
        // travelDocumentOption has the same origin, resolving the citizenship country by ISO3
        // code; otherwise they get an empty wrapper for that origin. Other origins give null.
        return when (documentType.getOrigin()) {
            DocumentTypeOption.Origin.PASSPORT -> {
                DocumentWrapper.PassportWrapper.createFromUser(
                    passportStore() ?: documentRepository()
                )
            }
            DocumentTypeOption.Origin.NON_PASSPORT -> {
                val proof = proofTypeRepository(documentTypeProofId)
                if (documentType.getOrigin() == proof?.data?.travelDocumentOption?.getOrigin()) {
                    DocumentWrapper.createFromProof(proof, proof.data?.countryOfCitizenshipIso3Code?.let { countries.findCountryByIso3(it) })
                } else {
                    DocumentWrapper.createForOrigin(documentType.getOrigin())
                }
            }
            DocumentTypeOption.Origin.QR_CODE -> {
                val proof = proofTypeRepository(documentTypeProofId)
                if (documentType.getOrigin() == proof?.data?.travelDocumentOption?.getOrigin()) {
                    DocumentWrapper.createFromProof(proof, proof.data?.countryOfCitizenshipIso3Code?.let { countries.findCountryByIso3(it) })
                } else {
                    DocumentWrapper.createForOrigin(documentType.getOrigin())
                }
            }
            else -> null
        }
    }

    /**
     * Fills the given wrapper with stored draft data: a passport wrapper reads it from the user's
     * passport proof, a non-passport wrapper from the document type proof. Draft data is only read
     * while the document type proof is new; otherwise DeleteDraftProofDataUseCase runs for the
     * target proof.
     */
    private suspend fun MviViewModel.ActionScope<TravelIdViewState>.setDraftDocumentData(
        documentWrapper: DocumentWrapper?
    ) {
        // get passport proof
        var proof: Proof? = null
        val user = passportStore()
        if (user != null) proof = user.passportProof()
        // Overwritten on every call, so a user without a passport proof clears any earlier id.
        proofId = proof?.id

        // get document type proof
        val typeProof = proofTypeRepository(documentTypeProofId)

        // get which proof should we target
        var targetProof: Proof? = null
        if (documentWrapper is DocumentWrapper.PassportWrapper) {
            targetProof = proof
        } else if (documentWrapper is DocumentWrapper.NonPassportWrapper) {
            targetProof = typeProof
        }
        // With no target the enabled flag is left untouched and no draft is read or deleted.
        if (targetProof == null) return

        // Example: a document type proof that is new gives true, so the target's draft is read; a
        // proof that is not new, or none at all, gives false, so the target's draft is deleted and
        // nothing is filled in.
        val isDraftProofDataEnabled = typeProof != null && typeProof.isNew()
        reduce { withEnabled(isDraftProofDataEnabled) }

        // get the draft data to populate
        val targetDraft: DraftData? = loadDraftProofData(
            isDraftProofDataEnabled,
            targetProof.id
        )

        var newWrapper: DocumentWrapper? = null
        // The draft kind must match the wrapper kind; a passport draft for a non-passport wrapper,
        // or the reverse, leaves the wrapper as it is.
        when (targetDraft) {
            is DraftData.DraftPassportData -> {
                newWrapper = if (documentWrapper is DocumentWrapper.PassportWrapper)
                    documentWrapper.copy(passport = targetDraft.toPassport())
                else
                    null
            }
            is DraftData.DraftDocumentData -> {
                val country =
                    targetDraft.countryOfCitizenshipIso3Code?.let { currentState.countries.findCountryByIso3(it) }
                newWrapper = if (documentWrapper is DocumentWrapper.NonPassportWrapper)
                    documentWrapper.copy(document = targetDraft.fromPersonalDetails(country))
                else
                    null
            }
            else -> Unit
        }

        if (newWrapper != null) {
            reduce { withWrapper(newWrapper) }
        }
    }

    /**
     * Not a pure read: when drafts are disabled, it deletes the stored draft for proofId through
     * photoStore and returns null.
     */
    private fun loadDraftProofData(
        isDraftProofDataEnabled: Boolean,
        proofId: String
    ): DraftData? {
        return if (isDraftProofDataEnabled) {
            proofDataStore.getProofData(proofId)
        } else{
            photoStore.deleteProof(proofId)
            null
        }
    }
}
