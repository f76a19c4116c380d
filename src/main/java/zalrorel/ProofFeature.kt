package zalrorel

import app.account.getPassportVerifications
import app.action.ActionStream
import app.core.CountryByCodeFetcher
import app.core.FetchUserUseCase
import app.core.PairConsumer
import app.core.ProofDocumentSaver
import app.core.ProofFetcher
import app.core.ProofUploader
import app.core.SubmitPassportUseCase
import app.core.UserSupplier
import app.document.DocumentAttributesMapper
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

/**
 * Turns each kind of ProofAction into DocumentResult emissions, with one processor per action
 * type.
 */
class ProofFeature : PublishingTransformer<ProofAction, DocumentResult>(), KoinComponent {

    private val processorFactory: SchedulerProvider by inject()
    private val proofSource: ProofFetcher by inject()
    private val documentStore: ProofDocumentSaver by inject()
    private val proofRepository: PairConsumer<String, String> by inject()
    private val mrzDecoder: CountryByCodeFetcher by inject()
    private val proofUpdater: ProofUploader by inject()
    private val passportSource: UserSupplier by inject()
    private val fallbackPassportSource: FetchUserUseCase by inject()
    private val documentSource: SubmitPassportUseCase by inject()

    private val selectDocumentProcessor = createActionProcessor<ProofAction.GetDataAction, DocumentResult>(
        processorFactory,
        errorMapper = SelectDocumentErrorMapper,
    ) { action ->
        val proof = proofSource(action.proofId)
        // Other document types are offered only when the proof already stores a type other than
        // passport. A missing proof or stored type gives false.
        val otherDocumentsAllowed = proof?.data?.travelDocumentType?.let { it.key != "proofs.document_type.passport" } ?: false
        val types = proof?.getSortedOptions(otherDocumentsAllowed).orEmpty()
        // Choose the stored type, then passport, then the first option. first() throws on an empty
        // list, for example when the proof is missing.
        val selectedType = types.find { it.key == proof?.data?.travelDocumentType?.key }
            ?: types.find { it.key == "proofs.document_type.passport" }
            ?: types.first()
        // DocumentTypeResult is emitted before TypesResult, so the selection arrives ahead of the
        // option list.
        emitIfNotDisposed(
            DocumentResult.DocumentTypeResult(
                documentType = selectedType,
                documentWrapper = createProofFor(selectedType, action.proofId),
            )
        )
        emitIfNotDisposed(DocumentResult.TypesResult(types = types))
        completeIfNotDisposed()
    }

    private val loadDocumentsProcessor = createActionProcessor<ProofAction.GetAllTypesAction, DocumentResult>(
        processorFactory,
        errorMapper = LoadDocumentsErrorMapper
    ) { action ->
        val proof = proofSource(action.proofId)
        // Unlike the select processor, this always asks for every option, whatever type is stored.
        val types = proof?.getSortedOptions(true)
        emitIfNotDisposed(DocumentResult.TypesResult(types = types.orEmpty()))
        completeIfNotDisposed()
    }

    private val showProofProcessor = createActionProcessor<ProofAction.SelectTypeAction, DocumentResult>(
        processorFactory,
        errorMapper = ShowProofErrorMapper
    ) { action ->
        val wrapper = if (action.refreshDocument) {
            createProofFor(action.documentType, action.proofId)
        } else null
        emitIfNotDisposed(
            DocumentResult.SelectedTypeResult(
                documentType = action.documentType,
                documentWrapper = wrapper,
                refreshDocument = action.refreshDocument
            )
        )
        completeIfNotDisposed()
    }

    private val saveProofProcessor = createActionProcessor<ProofAction.QrCodeAction, DocumentResult>(
        processorFactory,
        successMapper = SaveProofSuccessMapper,
        errorMapper = SaveProofErrorMapper,
    ) { action ->
        proofRepository(action.orderId, action.qrCode)
        val wrapper = createProofFor(action.documentType, action.proofId)
        emitIfNotDisposed(DocumentResult.QrCodeDataResult(wrapper))
        completeIfNotDisposed()
    }

    private val updateProofProcessor = createActionProcessor<ProofAction.UpdateProofAction, DocumentResult>(
        processorFactory,
        successMapper = UpdateProofSuccessMapper,
        errorMapper = UpdateProofErrorMapper
    ) { action ->
        when (val wrapper = action.documentWrapper) {
            is DocumentWrapper.PassportFromQrCodeWrapper -> Unit //no action needed
            is DocumentWrapper.PassportWrapper -> {
                // A null passport skips both calls. The passport goes through documentSource, so
                // saveDocument gets null for the document.
                wrapper.passport?.let {
                    documentSource(it, wrapper.photos)
                    documentStore.saveDocument(action.proofId, action.documentType.value, null)
                }
            }
            is DocumentWrapper.NonPassportWrapper -> {
                // The document is saved before photos are uploaded, so a failed save uploads no
                // photos.
                wrapper.document?.let {
                    documentStore.saveDocument(action.proofId, action.documentType.value, it)
                    proofUpdater.uploadPhotos(action.proofId, wrapper.photos)
                }
            }
            // A missing wrapper is only logged. EmptyResult is still emitted below.
            null -> LoggerProvider.logger.d("Attempt to update travel document proof with no document provided")
        }
        // EmptyResult follows every branch, including the ones that do nothing.
        emitIfNotDisposed(DocumentResult.EmptyResult)
        completeIfNotDisposed()
    }

    /**
     * Each action type is filtered to its own processor, and the result streams are returned side
     * by side.
     */
    override fun transformShared(shared: ActionStream<ProofAction>): List<ActionStream<DocumentResult>> {
        val selectDocumentStream = shared
            .ofType<ProofAction.GetDataAction>()
            .compose(selectDocumentProcessor)

        val loadDocumentsStream = shared
            .ofType<ProofAction.GetAllTypesAction>()
            .compose(loadDocumentsProcessor)

        val showProofStream = shared
            .ofType<ProofAction.SelectTypeAction>()
            .compose(showProofProcessor)

        val updateProofStream = shared
            .ofType<ProofAction.UpdateProofAction>()
            .compose(updateProofProcessor)

        val saveProofStream = shared
            .ofType<ProofAction.QrCodeAction>()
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
     * Returns null when the option's origin is not handled or does not match the stored proof.
     */
    private fun createProofFor(
        documentType: DocumentTypeOption,
        proofId: String
    ): DocumentWrapper? {
        return when (documentType.origin) {
            DocumentTypeOption.Origin.PASSPORT -> {
                // The fallback is used only when passportSource returns null.
                val passport = passportSource() ?: fallbackPassportSource()
                DocumentWrapper.PassportWrapper(
                    passport = passport.passport,
                    verifications = passport.getPassportVerifications(),
                )
            }
            DocumentTypeOption.Origin.NON_PASSPORT, DocumentTypeOption.Origin.QR_CODE -> {
                val proof = proofSource(proofId)
                val proofDocumentType = proof?.data?.travelDocumentType?.let {
                    DocumentTypeOption.FACTORY.fromSelectOption(it)
                }
                // A missing proof or stored type makes proofDocumentType null, so its origin
                // differs and this returns. That is why proof!! below cannot throw.
                if (documentType.origin != proofDocumentType?.origin) {
                    // the stored proof document has a different origin than the selected one
                    return null
                }
                val mrzCountry = proof!!.data?.countryOfCitizenshipIso3Code?.let {
                    mrzDecoder(it)
                }
                val proofDocument = DocumentAttributesMapper.mapDocumentAttributes(proof, mrzCountry)
                // QR_CODE reaches the else branch and gets a wrapper without photos.
                if (documentType.origin == DocumentTypeOption.Origin.NON_PASSPORT) {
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
     * Every error mapper wraps the throwable in ErrorResult.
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
     * Maps the incoming action to LoadingResult.
     */
    private object SaveProofSuccessMapper : (ProofAction.QrCodeAction) -> DocumentResult {
        override fun invoke(it: ProofAction.QrCodeAction): DocumentResult = DocumentResult.LoadingResult
    }

    private object SaveProofErrorMapper : (Throwable) -> DocumentResult {
        override fun invoke(it: Throwable): DocumentResult =  DocumentResult.ErrorResult(it)
    }

    private object UpdateProofSuccessMapper : (ProofAction.UpdateProofAction) -> DocumentResult {
        override fun invoke(it: ProofAction.UpdateProofAction): DocumentResult = DocumentResult.LoadingResult
    }

    private object UpdateProofErrorMapper : (Throwable) -> DocumentResult {
        override fun invoke(it: Throwable): DocumentResult =  DocumentResult.ErrorResult(it)
    }
}
