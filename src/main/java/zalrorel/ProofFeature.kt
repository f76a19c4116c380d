/*
 * Turns a shared stream of ProofAction into DocumentResult streams by splitting it by action
 * subtype and sending each subtype through its own processor made with createActionProcessor. The
 * processors for loading, selecting and QR submission read the proof through proofSource and build
 * a DocumentWrapper with createProofFor. The update processor hands the wrapper's contents to the
 * injected savers and uploaders. Each processor emits its results and then completes, and failures
 * are mapped to ErrorResult by the private mapper objects. Dependencies are supplied lazily by
 * Koin's inject delegate.
 */
package zalrorel

import app.account.getPassportVerifications
import io.reactivex.rxjava3.core.Observable
import app.core.CountryByCodeFetcher
import app.core.FetchUserUseCase
import app.core.PairConsumer
import app.core.ProofDocumentSaver
import app.core.ProofFetcher
import app.core.ProofUploader
import app.core.SubmitPassportUseCase
import app.core.UserSupplier
import app.document.mapDocumentAttributes
import app.options.DocumentTypeOption
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import logging2.LoggerProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import passport.wrapper.DocumentWrapper

class ProofFeature : PublishingTransformer<ProofAction, DocumentResult>(), KoinComponent {

    private val processorFactory: SchedulerProvider by inject()
    private val proofSource: ProofFetcher by inject()
    private val documentStore: ProofDocumentSaver by inject()
    private val proofRepository: PairConsumer by inject()
    private val mrzDecoder: CountryByCodeFetcher by inject()
    private val proofUpdater: ProofUploader by inject()
    private val passportSource: UserSupplier by inject()
    private val fallbackPassportSource: FetchUserUseCase by inject()
    private val documentSource: SubmitPassportUseCase by inject()

    private val selectDocumentProcessor = processorFactory.createActionProcessor<ProofAction.GetDataAction, DocumentResult>(
        errorResult = SelectDocumentErrorMapper,
    ) { action ->
        val proof = proofSource(action.proofId)
        // True only when the proof has a stored travel document type whose key is not the passport
        // key. A missing proof, data or type gives false.
        val otherDocumentsAllowed = proof?.data?.travelDocumentType?.let { it.getKey() != "proofs.document_type.passport" } ?: false
        val types = proof?.getSortedOptions(otherDocumentsAllowed).orEmpty()
        // The choice falls back in order: the option matching the stored type, then the passport
        // option, then the first option. first() throws NoSuchElementException when the list is
        // empty, for example when the proof is null.
        val selectedType = types.find { it.getKey() == proof?.data?.travelDocumentType?.getKey() }
            ?: types.find { it.getKey() == "proofs.document_type.passport" }
            ?: types.first()
        // The DataResult is emitted before the TypesResult, so the selected type and wrapper are
        // published ahead of the option list.
        emitIfNotDisposed(
            DocumentResult.DataResult(
                documentType = selectedType,
                documentWrapper = createProofFor(selectedType, action.proofId),
            )
        )
        emitIfNotDisposed(DocumentResult.TypesResult(typeOptions = types))
        completeIfNotDisposed()
    }

    private val loadDocumentsProcessor = processorFactory.createActionProcessor<ProofAction.GetAllTypesAction, DocumentResult>(
        errorResult = LoadDocumentsErrorMapper
    ) { action ->
        val proof = proofSource(action.proofId)
        // Passing true asks for every option. A null proof yields null here, which orEmpty then
        // turns into an empty list.
        val types = proof?.getSortedOptions(true)
        emitIfNotDisposed(DocumentResult.TypesResult(typeOptions = types.orEmpty()))
        completeIfNotDisposed()
    }

    private val showProofProcessor = processorFactory.createActionProcessor<ProofAction.SelectTypeAction, DocumentResult>(
        errorResult = ShowProofErrorMapper
    ) { action ->
        val wrapper = if (action.refreshDocument) {
            // The wrapper is rebuilt only when refreshDocument is set. Otherwise the result
            // carries a null wrapper and isDocumentRefreshed is false.
            createProofFor(action.documentType, action.proofId)
        } else null
        emitIfNotDisposed(
            DocumentResult.SelectedTypeResult(
                documentType = action.documentType,
                newDocumentWrapper = wrapper,
                isDocumentRefreshed = action.refreshDocument
            )
        )
        completeIfNotDisposed()
    }

    private val saveProofProcessor = processorFactory.createActionProcessor<ProofAction.QrCodeAction, DocumentResult>(
        initialResult = SaveProofSuccessMapper,
        errorResult = SaveProofErrorMapper,
    ) { action ->
        proofRepository.submit(action.orderId, action.qrCode)
        // This runs after submit, so if submit throws, no wrapper is built and no QrCodeDataResult
        // is emitted.
        val wrapper = createProofFor(action.documentType, action.proofId)
        emitIfNotDisposed(DocumentResult.QrCodeDataResult(wrapper))
        completeIfNotDisposed()
    }

    private val updateProofProcessor = processorFactory.createActionProcessor<ProofAction.UpdateProofAction, DocumentResult>(
        initialResult = UpdateProofSuccessMapper,
        errorResult = UpdateProofErrorMapper
    ) { action ->
        when (val wrapper = action.documentWrapper) {
            is DocumentWrapper.PassportFromQrCodeWrapper -> Unit //no action needed
            is DocumentWrapper.PassportWrapper -> {
                // With a null passport nothing is submitted or saved, but EmptyResult is still
                // emitted below.
                wrapper.passport?.let {
                    documentSource(it, wrapper.photos)
                    // For passports the proof records only the type value and a null document,
                    // because the passport itself goes through documentSource on the line above.
                    documentStore.saveDocument(action.proofId, action.documentType.getValue(), null)
                }
            }
            is DocumentWrapper.NonPassportWrapper -> {
                wrapper.document?.let {
                    // The document is saved before the photos are uploaded. If the save throws,
                    // the upload is skipped.
                    documentStore.saveDocument(action.proofId, action.documentType.getValue(), it)
                    proofUpdater(action.proofId, wrapper.photos)
                }
            }
            // A missing wrapper is only logged, and the stream still ends with EmptyResult.
            null -> LoggerProvider.logger.logDebug("Attempt to update travel document proof with no document provided")
        }
        emitIfNotDisposed(DocumentResult.EmptyResult)
        completeIfNotDisposed()
    }

    /**
     * Each action subtype is filtered with ofType and composed with its own processor. The five
     * resulting streams are returned together in this list.
     */
    override fun transformShared(shared: Observable<ProofAction>): List<Observable<DocumentResult>> {
        val selectDocumentStream = shared
            .ofType(ProofAction.GetDataAction::class.java)
            .compose(selectDocumentProcessor)

        val loadDocumentsStream = shared
            .ofType(ProofAction.GetAllTypesAction::class.java)
            .compose(loadDocumentsProcessor)

        val showProofStream = shared
            .ofType(ProofAction.SelectTypeAction::class.java)
            .compose(showProofProcessor)

        val updateProofStream = shared
            .ofType(ProofAction.UpdateProofAction::class.java)
            .compose(updateProofProcessor)

        val saveProofStream = shared
            .ofType(ProofAction.QrCodeAction::class.java)
            .compose(saveProofProcessor)

        return listOf(
            selectDocumentStream,
            loadDocumentsStream,
            showProofStream,
            updateProofStream,
            saveProofStream
        )
    }

    /**
     * Returns a PassportWrapper built from the user's passport, or a proof-based wrapper for
     * NON_PASSPORT and QR_CODE. It returns null for any other origin and when the stored proof's
     * origin differs from the requested one.
     */
    private fun createProofFor(
        documentType: DocumentTypeOption,
        proofId: String
    ): DocumentWrapper? {
        return when (documentType.getOrigin()) {
            DocumentTypeOption.Origin.PASSPORT -> {
                // The primary source is asked first, and fallbackPassportSource is called only
                // when it returns null.
                val passport = passportSource() ?: fallbackPassportSource()
                DocumentWrapper.PassportWrapper(
                    passport = passport.passport,
                    photos = passport.getPassportVerifications(),
                )
            }
            DocumentTypeOption.Origin.NON_PASSPORT, DocumentTypeOption.Origin.QR_CODE -> {
                val proof = proofSource(proofId)
                val proofDocumentType = proof?.data?.travelDocumentType?.let {
                    DocumentTypeOption.fromSelectOption(it)
                }
                // A null proof, null data or null stored type makes proofDocumentType null. In
                // that case its origin is null and never equals the non-null requested origin, so
                // this returns null. Reaching the line below therefore means the proof is
                // non-null, which the !! relies on.
                if (documentType.getOrigin() != proofDocumentType?.getOrigin()) {
                    // the stored proof document has a different origin than the selected one
                    return null
                }
                // The country lookup runs only when an ISO3 citizenship code is present. Otherwise
                // mapDocumentAttributes receives null.
                val mrzCountry = proof!!.data?.countryOfCitizenshipIso3Code?.let {
                    mrzDecoder(it)
                }
                val proofDocument = proof.mapDocumentAttributes(mrzCountry)
                // The same mapped document feeds both branches. Only the NON_PASSPORT branch also
                // attaches the proof's images.
                if (documentType.getOrigin() == DocumentTypeOption.Origin.NON_PASSPORT) {
                    DocumentWrapper.NonPassportWrapper(
                        document = proofDocument,
                        photos = proof.images,
                    )
                } else {
                    DocumentWrapper.PassportFromQrCodeWrapper(
                        document = proofDocument,
                    )
                }
            }
            else -> null
        }
    }

    /**
     * Each error mapper wraps the throwable in an ErrorResult, and SelectDocument, LoadDocuments,
     * ShowProof, SaveProof and UpdateProof all use the same body.
     */
    private object SelectDocumentErrorMapper : (Throwable) -> DocumentResult {
        override fun invoke(it: Throwable): DocumentResult =  DocumentResult.ErrorResult(it)
    }

    private object LoadDocumentsErrorMapper : (Throwable) -> DocumentResult {
        override fun invoke(it: Throwable): DocumentResult =  DocumentResult.ErrorResult(it)
    }

    private object ShowProofErrorMapper : (Throwable) -> DocumentResult {
        override fun invoke(it: Throwable): DocumentResult =  DocumentResult.ErrorResult(it)
    }

    /**
     * The QR submission processor is given this mapper as its initialResult, and it maps any
     * QrCodeAction to LoadingResult.
     */
    private object SaveProofSuccessMapper : (ProofAction.QrCodeAction) -> DocumentResult {
        override fun invoke(it: ProofAction.QrCodeAction): DocumentResult = DocumentResult.LoadingResult
    }

    private object SaveProofErrorMapper : (Throwable) -> DocumentResult {
        override fun invoke(it: Throwable): DocumentResult =  DocumentResult.ErrorResult(it)
    }

    /**
     * Given to the update processor as its initialResult, this mapper ignores the action and
     * yields LoadingResult.
     */
    private object UpdateProofSuccessMapper : (ProofAction.UpdateProofAction) -> DocumentResult {
        override fun invoke(it: ProofAction.UpdateProofAction): DocumentResult = DocumentResult.LoadingResult
    }

    private object UpdateProofErrorMapper : (Throwable) -> DocumentResult {
        override fun invoke(it: Throwable): DocumentResult =  DocumentResult.ErrorResult(it)
    }
}
