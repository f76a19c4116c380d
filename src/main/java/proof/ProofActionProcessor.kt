/*
 * Turns a shared stream of ProofAction values into ProofResult values by sending each action type
 * to its own processor built with createActionProcessor. Init loads the order, the photos of its
 * receipt proof and the requested proof's photos. Upload sends the photos with an optional
 * position, then reads the proof's photos again. Reset and cancel each emit one fixed result.
 */
package proof

import app.core.GetOrderByIdUseCase
import app.core.ProofFetcher
import app.core.ProofUploader
import app.model2.LatLng2
import app.proof.ProofType
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import io.reactivex.rxjava3.core.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import proof.ProofAction.CancelAction
import proof.ProofAction.InitDataAction
import proof.ProofAction.ResetAction
import proof.ProofAction.UploadPhotosAction

class ProofActionProcessor : PublishingTransformer<ProofAction, ProofResult>(), KoinComponent {

    /**
     * Koin resolves these lazily, but the processor fields below read proofService during
     * construction, so this one is resolved when the class is created.
     */
    private val proofService by inject<SchedulerProvider>()
    private val uploadService by inject<ProofUploader>()
    private val photoRepository by inject<ProofFetcher>()
    private val orderRepository by inject<GetOrderByIdUseCase>()

    private val initDataProcessor = proofService.createActionProcessor<InitDataAction, ProofResult>(
            errorResult = { ProofResult.ErrorResult(it) }
    ) {
        // The !! throws NullPointerException if no order comes back for orderId.
        val order = orderRepository(it.orderId)!!
        // Photos already attached to the order's receipt proof, if there is one
        val receiptProof = order.proofsNeededToSubmit.find { it.type == ProofType.ORDER_RECEIPT_IMAGE }
        // Empty when the order needs no receipt-image proof, that proof has no id, or the fetch
        // returns null.
        val receiptPhotos = receiptProof?.id?.let { photoRepository(it)?.images } ?: emptyList()

        // Fetched separately even when proofId is the receipt proof's id, so the same photos can
        // then appear in both lists.
        val photoObjects = photoRepository(it.proofId)?.images ?: emptyList()
        emitIfNotDisposed(ProofResult.InitDataResult(photoObjects, receiptPhotos, order))
        completeIfNotDisposed()
    }

    /**
     * No work is done here: the processor emits its one fixed result and completes, as cancel does
     * below.
     */
    private val resetProcessor = proofService.createActionProcessor<ResetAction, ProofResult> {
        emitIfNotDisposed(ProofResult.CompletedResult)
        onComplete()
    }

    private val cancelProcessor = proofService.createActionProcessor<CancelAction, ProofResult> {
        emitIfNotDisposed(ProofResult.CancelledResult)
        onComplete()
    }

    private val uploadPhotosProcessor = proofService.createActionProcessor<
            UploadPhotosAction, ProofResult>(
            initialResult = { ProofResult.CompletedResult },
            errorResult = { ProofResult.ErrorResult(it) }
    ) {
        // Only latitude and longitude are kept; a null location passes null to the uploader.
        val latLng = it.userLocation?.let { location ->
            LatLng2(location.latitude, location.longitude)
        }
        uploadService(it.proofId, it.photos, latLng)
        // Read again after the upload, so the result holds what the fetcher returns now, not the
        // photos given in the action.
        val photoObjects = photoRepository(it.proofId)?.images ?: emptyList()
        emitIfNotDisposed(ProofResult.UploadSuccessResult(photoObjects))
        completeIfNotDisposed()
    }

    override fun transformShared(shared: Observable<ProofAction>): List<Observable<ProofResult>> {

        // Each branch filters the same shared stream by class, so an action reaches only the
        // processor for its type.
        return listOf(
                shared.ofType(InitDataAction::class.java).compose(initDataProcessor),
                shared.ofType(ResetAction::class.java).compose(resetProcessor),
                shared.ofType(CancelAction::class.java).compose(cancelProcessor),
                shared.ofType(UploadPhotosAction::class.java).compose(uploadPhotosProcessor)
        )
    }
}
