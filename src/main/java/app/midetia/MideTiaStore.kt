/*
 * Routes each screen action type to its own processor and returns their result streams. The init
 * processor loads the order and reads the photo lists and rejection flags out of the step. The
 * new-photo processors echo the photo back with a recomputed continue flag. The update processor
 * uploads the non-empty photo lists to the matching proof ids. Init and update both branch on the
 * same split: a single receipt StepItem or a receipt plus customs stamp StepGroup. Dependencies
 * are injected lazily through Koin.
 */
package app.midetia

import app.core.GetOrderByIdUseCase
import app.core.ProofUploader
import app.model2.PhotoSource
import app.proof.Proof
import app.proof.ProofType.ORDER_CUSTOMS_STAMP_IMAGE
import app.proof.ProofType.ORDER_RECEIPT_IMAGE
import app.midetia.Action.GetInitDataAction
import app.midetia.Action.NewCustomsStampPhotoAction
import app.midetia.Action.NewReceiptPhotoAction
import app.midetia.Action.UpdateProofsAction
import app.midetia.MideTiaResult.InitDataResult
import app.midetia.MideTiaResult.NewCustomsStampPhotoResult
import app.midetia.MideTiaResult.NewReceiptPhotoResult
import app.midetia.MideTiaResult.UpdateErrorResult
import app.midetia.MideTiaResult.UpdateInProgressResult
import app.midetia.MideTiaResult.UpdateSuccessResult
import proof.section.CustomsStampSection.ORDER_RECEIPT_CUSTOMS_STAMP
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.createTransformer
import app.viewstate.emitIfNotDisposed
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.order.EvvaVoType
import io.brarorix.pie.common.domain.model.step.StepGroup
import io.brarorix.pie.common.domain.model.step.StepItem
import io.brarorix.pie.proofs.ui.receipt_customs_stamp.custom.ReceiptPhotosView.Mode as ViewMode
import io.reactivex.rxjava3.core.Observable
import order.Order
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// Turns the receipt / customs stamp screen actions into results.
internal class MideTiaStore : PublishingTransformer<Action, MideTiaResult>(), KoinComponent {

    /**
     * Used to build the init and update processors; the two photo processors are built with
     * createTransformer and don't use it.
     */
    private val processor by inject<SchedulerProvider>()
    private val proofUseCase by inject<GetOrderByIdUseCase>()
    /**
     * Invoked with a proof id and a list of photos to upload for that proof.
     */
    private val photoRepository by inject<ProofUploader>()

    private val initProcessor = processor.createActionProcessor<GetInitDataAction, MideTiaResult>(
        errorResult = { UpdateErrorResult(it) }
    ) {
        // A null order makes requireNotNull throw IllegalArgumentException, so nothing after this
        // line runs.
        val order: Order = requireNotNull(proofUseCase(it.orderId))
        val mode: ViewMode
        val receiptPhotoProofRejected: Boolean
        val customsStampPhotoProofRejected: Boolean
        val receiptPhotos: List<PhotoSource>
        val customStampPhotos: List<PhotoSource>
        when (val step = it.step) {
            is StepItem -> {
                // A single-proof step is accepted only for receipt images; any other type throws
                // before any result is built.
                require(step.type == ORDER_RECEIPT_IMAGE) {
                    "Related fragment handles only receipt image step in case it's StepItem (one proof in step)"
                }
                mode = ViewMode.RECEIPT_ONLY
                receiptPhotos = step.proof.images
                customStampPhotos = emptyList()
                receiptPhotoProofRejected = step.isChangeRequest
                customsStampPhotoProofRejected = false
            }
            is StepGroup -> {
                require(step.type == ORDER_RECEIPT_CUSTOMS_STAMP)
                mode = ViewMode.RECEIPT_AND_CUSTOMS_STAMP
                // Both proofs must be in the group, or requireNotNull throws. If two proofs share
                // a type, the first one found is used.
                val receiptProof: Proof =
                    requireNotNull(step.proofs.firstOrNull { proof -> proof.type == ORDER_RECEIPT_IMAGE })
                val customsStampProof =
                    requireNotNull(step.proofs.firstOrNull { proof -> proof.type == ORDER_CUSTOMS_STAMP_IMAGE })
                receiptPhotos = receiptProof.images
                customStampPhotos = customsStampProof.images
                receiptPhotoProofRejected = receiptProof.isChangeRequested()
                customsStampPhotoProofRejected = customsStampProof.isChangeRequested()
            }
        }
        val storeName = order.name
        // The total amount is not shown for orders in Japan.
        val sum: String? = order.totalAmount.takeIf { order.region != Region.JP }
        // The lost-receipt button is shown only for hybrid-flow orders.
        val isHybridFlow: Boolean = order.flowType == EvvaVoType.HYBRID_FLOW
        emitIfNotDisposed(
            InitDataResult(
                mode = mode,
                storeName = storeName,
                totalAmount = sum,
                isLostReceiptButtonVisible = isHybridFlow,
                receiptPhotos = receiptPhotos,
                customsStampPhotos = customStampPhotos,
                isReceiptPhotoProofRejected = receiptPhotoProofRejected,
                isCustomsStampPhotoProofRejected = customsStampPhotoProofRejected,
            )
        )
        // Each init action yields exactly one result, after which its inner stream completes.
        completeIfNotDisposed()
    }

    /**
     * In receipt-only mode, one receipt photo enables continue. In combined mode, customs stamp
     * photos must already exist: RECEIPT_AND_CUSTOMS_STAMP with hasCustomsStampPhotos false gives
     * false.
     */
    private val receiptPhotoProcessor = createTransformer<NewReceiptPhotoAction, MideTiaResult> { emitter, action -> with(emitter) {
        emitIfNotDisposed(
            NewReceiptPhotoResult(
                photo = action.photoFile,
                isContinueButtonEnabled = action.mode == ViewMode.RECEIPT_ONLY || action.hasCustomsStampPhotos
            )
        )
        completeIfNotDisposed()
    } }

    private val customsStampPhotoProcessor = createTransformer<NewCustomsStampPhotoAction, MideTiaResult> { emitter, action -> with(emitter) {
        // Continue here depends only on whether receipt photos are already present; the mode is
        // not checked.
        emitIfNotDisposed(
            NewCustomsStampPhotoResult(
                photo = action.photoFile,
                isContinueButtonEnabled = action.hasReceiptPhotos
            )
        )
        completeIfNotDisposed()
    } }

    /**
     * The first lambda supplies UpdateInProgressResult, and the second maps a thrown error to
     * UpdateErrorResult.
     */
    private val updateProcessor = processor.createActionProcessor<UpdateProofsAction, MideTiaResult>(
        { UpdateInProgressResult },
        { UpdateErrorResult(it) }
    ) {
        when (val step = it.step) {
            is StepItem -> {
                require(step.type == ORDER_RECEIPT_IMAGE)
                // An empty receipt list skips the upload call, but UpdateSuccessResult is still
                // emitted below.
                if (it.receiptPhotos.isNotEmpty()) {
                    photoRepository(step.proof.id, it.receiptPhotos)
                }
            }
            is StepGroup -> {
                require(step.type == ORDER_RECEIPT_CUSTOMS_STAMP)
                // Unlike init, first throws NoSuchElementException here if the group lacks a proof
                // of this type.
                val receiptProof: Proof = step.proofs.first { proof -> proof.type == ORDER_RECEIPT_IMAGE }
                val customsStampProof: Proof =
                    step.proofs.first { proof -> proof.type == ORDER_CUSTOMS_STAMP_IMAGE }
                if (it.receiptPhotos.isNotEmpty()) {
                    photoRepository(receiptProof.id, it.receiptPhotos)
                }
                // Uploads run in order, receipt first. If the receipt upload throws, the customs
                // stamp upload is never attempted.
                if (it.customsStampPhotos.isNotEmpty()) {
                    photoRepository(customsStampProof.id, it.customsStampPhotos)
                }
            }
        }
        // Reached only after every non-empty list has been uploaded without throwing.
        emitIfNotDisposed(UpdateSuccessResult)
        completeIfNotDisposed()
    }

    /**
     * Filters the shared stream by concrete action class so each type reaches only its own
     * processor. Actions of any other class produce no result from this store.
     */
    override fun transformShared(shared: Observable<Action>): List<Observable<MideTiaResult>> {
        return listOf(
            shared.ofType(GetInitDataAction::class.java).compose(initProcessor),
            shared.ofType(NewReceiptPhotoAction::class.java).compose(receiptPhotoProcessor),
            shared.ofType(NewCustomsStampPhotoAction::class.java).compose(customsStampPhotoProcessor),
            shared.ofType(UpdateProofsAction::class.java).compose(updateProcessor)
        )
    }
}
