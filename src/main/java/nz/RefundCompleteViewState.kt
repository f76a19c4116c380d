package nz

import app.viewstate.ViewStateNonParcelableEvent
import order.Order

/**
 * Written to join RefundCompleteFragment (its class stands nowhere in the first commit): the
 * loaded order, shown once, and the reference it is shown with.
 */
data class RefundCompleteViewState(
    val consumableOrder: ViewStateNonParcelableEvent<Order>?,
    val reference: String
)
