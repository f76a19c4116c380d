/*
 * Drives the refund-complete screen. The base view model is built with the saved-state handle, a
 * RefundReducer and the empty initial state, and submitOrderId passes a SubmitOrder action to it.
 */
package app.refunds

import androidx.lifecycle.SavedStateHandle
import app.viewstate.BaseViewModel
import refund.RefundAction
import refund.RefundReducer
import refund.RefundResult

internal class RefundProcessingCompleteViewModel(savedStateHandle: SavedStateHandle)
    : BaseViewModel<RefundAction, RefundResult, RefundProcessingCompleteViewState>(
    savedStateHandle,
    RefundReducer(),
    RefundProcessingCompleteViewState.initial()
) {

  fun submitOrderId(orderId: String) {
    dispatch(RefundAction.SubmitOrder(orderId))
  }
}
