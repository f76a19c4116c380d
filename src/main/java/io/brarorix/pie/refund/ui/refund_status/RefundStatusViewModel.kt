/*
 * Loads an order and the current user for the refund status screen and folds both into the view
 * state. loadData starts a job that fetches the order by orderId, then the user, and reduces the
 * state with the order and whether a payout method is set. defaultErrorHandler turns a thrown
 * error into a GenericError event and leaves the state unchanged.
 */
package io.brarorix.pie.refund.ui.refund_status

import androidx.lifecycle.SavedStateHandle
import app.mvi.MviViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.refund.RefundStatusViewState
import app.refund.copyWith
import app.core.GetOrderByIdUseCase
import app.core.UserSupplier

class RefundStatusViewModel(
    savedStateHandle: SavedStateHandle,
    private val orderId: String
) : MviViewModel<RefundStatusViewState, RefundStatusEvent>(
    savedStateHandle = savedStateHandle,
    initialState = RefundStatusViewState()
), KoinComponent {

    private val refundRepository by inject<GetOrderByIdUseCase>()
    private val orderRepository by inject<UserSupplier>()

    override suspend fun defaultErrorHandler(
        t: Throwable,
        reduce: suspend (RefundStatusViewState.() -> RefundStatusViewState) -> Unit
    ) {
        sendEvent(RefundStatusEvent.GenericError(t))
    }

    override fun isIdle(viewState: RefundStatusViewState): Boolean {
        return true
    }

    fun loadData() {
        launch("loadData") {
            val order = refundRepository.invoke(orderId)
            val user = orderRepository.invoke()
            // False when there is no user, no payable account or no payout method, because any
            // null in the chain yields null.
            val isPayoutMethodSelected = user?.payableAccount?.payoutMethod != null
            reduce {
                copyWith(
                    order = order,
                    isPayoutMethodSelected = isPayoutMethodSelected
                )
            }
        }
    }
}
