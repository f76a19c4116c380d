package io.brarorix.pie.refund.ui.refund_status

import androidx.lifecycle.SavedStateHandle
import app.mvi.MviViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.refund.RefundStatusViewState
import refund.copyWith
import app.core.GetOrderByIdUseCase
import usecase.GetUserUseCase

class RefundStatusViewModel(
    savedStateHandle: SavedStateHandle,
    private val orderId: String
) : MviViewModel<RefundStatusViewState, RefundStatusEvent>(
    savedStateHandle = savedStateHandle,
    initialState = RefundStatusViewState()
), KoinComponent {

    /**
     * refundRepository loads the order by id, and orderRepository loads the current user.
     */
    private val refundRepository by inject<GetOrderByIdUseCase>()
    private val orderRepository by inject<GetUserUseCase>()

    override suspend fun onError(
        t: Throwable,
        reduce: suspend RefundStatusViewState.() -> RefundStatusViewState
    ) {
        // Errors only send an event and leave the state unchanged, so data that was already loaded
        // stays on screen.
        sendEvent(RefundStatusEvent.GenericError(t))
    }

    override fun shouldUpdate(viewState: RefundStatusViewState): Boolean {
        return true
    }

    fun loadData() {
        execute("loadData") {
            // If either call throws, the reduce below is skipped.
            val order = refundRepository.invoke(orderId)
            val user = orderRepository.invoke()
            // True only when the user, its payable account and the payout method are all non-null.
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
