package refund

import app.viewstate.ResultMarker
import order.Directions

/**
 * Written to join RefundProcessingCompleteViewState, which reduces these results but whose class
 * stands nowhere in the first commit.
 */
sealed class RefundResult : ResultMarker {
    object Loading : RefundResult()
    data class Loaded(val counter: Directions?, val orderUrl: String, val shortCode: String) : RefundResult()
    data class Error(val error: Throwable) : RefundResult()
}
