/*
 * Defines the one action that asks for an order's refund data.
 */
package app.refund3

import app.viewstate.Action

sealed class RefundAction : Action {
    data class GetRefundDataAction(
        val orderId: String
    ) : RefundAction()
}
