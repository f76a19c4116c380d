/*
 * Lists what ClaimViewModel can emit for a claim action: progress, a confirmation request,
 * success, a claim failure, or an unexpected throwable.
 */
package claim

import app.viewstate.ResultMarker
import io.brarorix.pie.common.domain.model.order.ClaimOrderResult
import io.brarorix.pie.refund.model.ConfirmOrderData
import order.Order

sealed class ClaimResult : ResultMarker {

    data class ClaimConfirmationNeededResult(val confirmOrderData: ConfirmOrderData) : ClaimResult()
    data class ClaimErrorResult(val error: ClaimOrderResult.ClaimOrderError) : ClaimResult()
    data object ClaimInProgressResult : ClaimResult()
    data class ClaimSuccessResult(val order: Order) : ClaimResult()

    /**
     * Wraps a throwable passed to ErrorMapper, unlike ClaimErrorResult, which carries a failure
     * the use case returned as a value.
     */
    data class ErrorResult(val t: Throwable) : ClaimResult()
}
