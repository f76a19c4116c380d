package refund

import app.viewstate.Action

/**
 * Written to join RefundProcessingCompleteViewModel, which dispatches it but whose class stands
 * nowhere in the first commit.
 */
sealed class RefundAction : Action {
    data class SubmitOrder(val orderId: String) : RefundAction()
}
