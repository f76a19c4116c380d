/*
 * Wraps an order id in an OrderAction and hands it to dispatch, with one call to load the order's
 * data and one to submit it.
 */
package app.refund.review

import androidx.lifecycle.SavedStateHandle
import app.orders2.OrderAction
import app.orders2.OrderFeature
import app.orders2.OrderResult
import app.viewstate.BaseViewModel

/**
 * Starts from RefundReviewViewState.empty() and runs every action through OrderFeature.
 */
class RefundReviewViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<OrderAction, OrderResult, RefundReviewViewState>(
    savedStateHandle = savedStateHandle,
    OrderFeature(),
    RefundReviewViewState.empty()
) {

    fun bindOrder(orderId: String) {
        dispatch(OrderAction.GetDataAction(orderId = orderId))
    }

    /**
     * This sends SubmitOrderAction; loading goes through bindOrder and GetDataAction.
     */
    fun inflateOrder(orderId: String) {
        dispatch(OrderAction.SubmitOrderAction(orderId = orderId))
    }
}
