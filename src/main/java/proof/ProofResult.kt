/*
 * Lists the five outcomes ProofActionProcessor emits: initial data with its order, refreshed
 * photos after an upload, a wrapped error, cancellation and completion.
 */
package proof

import app.model2.PhotoSource
import app.viewstate.ResultMarker
import order.Order

sealed class ProofResult : ResultMarker {

    data class InitDataResult(val photoObjects: List<PhotoSource>, val receiptPhotos: List<PhotoSource>, val order: Order): ProofResult()

    data class ErrorResult(val t: Throwable): ProofResult()

    data class UploadSuccessResult(val photoObjects: List<PhotoSource>): ProofResult()

    object CancelledResult: ProofResult()

    object CompletedResult : ProofResult()
}
