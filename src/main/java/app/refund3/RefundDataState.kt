/*
 * Holds a refund data request's result: the order and its country name.
 */
package app.refund3

import app.viewstate.ResultMarker
import order.Order

sealed class RefundDataState : ResultMarker {
    data class RefundDataResult(
        val order: Order,
        val countryName: String
    ) : RefundDataState()
}
