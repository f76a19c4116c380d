package io.brarorix.pie.refund.ui.refund

import androidx.lifecycle.SavedStateHandle
import app.orders.Action
import app.orders.OrdersFeature
import app.orders.Result
import app.viewstate.BaseViewModel

/**
 * Loads the signed-in user (wallet) and the stored orders for the refund screen through
 * OrdersFeature.
 */
class RefundViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<Action, Result, RefundViewState>(
    savedStateHandle,
    OrdersFeature(),
    RefundViewState.initial()
) {

    fun refreshOrders() {
        dispatch(Action.LoadOrders)
    }

    fun refreshRefunds() {
        dispatch(Action.LoadUser)
    }
}
