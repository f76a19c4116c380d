/*
 * Feeds order data and user events into the refund summary's action pipeline. loadSummary collects
 * the order flow for one id, bound to the owner's lifecycle, and turns each emitted value into one
 * dispatched OrderAction. Retry, section selection and done map straight to actions.
 * OrderDetailViewModel, passed as the action processor, handles the actions, and
 * RefundSummaryViewState holds the resulting state.
 */
package app.refund.summary

import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import app.core.GetOrderFlowUseCase
import app.ui2.collectWithLifecycle
import app.viewstate.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import order.Order
import orderdetail.OrderAction
import orderdetail.OrderDetailViewModel
import orderdetail.OrderResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import proof.section.StepsSection

class RefundSummaryViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<OrderAction, OrderResult, RefundSummaryViewState>(
        savedStateHandle,
        actionProcessor = OrderDetailViewModel(),
        initialState = RefundSummaryViewState.empty()
), KoinComponent {

    /**
     * Koin resolves this lazily on first access; calling it with an order id yields a flow of
     * nullable orders.
     */
    private val refundRepository: GetOrderFlowUseCase by inject()

    suspend fun loadSummary(orderId: String, lifecycleOwner: LifecycleOwner) {
        // flowOn moves only the upstream emissions to IO; the collector's emit still runs in the
        // collecting coroutine's context.
        refundRepository(orderId).flowOn(Dispatchers.IO).collectWithLifecycle(lifecycleOwner.lifecycle, OrderSummaryCollector(orderId))
    }

    fun onRetry() = dispatch(OrderAction.Reload)

    fun onSectionSelected(location: Location, orderId: String, selectedSection: StepsSection) = dispatch(OrderAction.LocationAction(location, orderId, selectedSection))

    fun onDone() = dispatch(OrderAction.Refresh)


    // A missing order triggers a fetch by id; a present one updates the state.
    private inner class OrderSummaryCollector(private val orderId: String) : FlowCollector<Order?> {
        override suspend fun emit(value: Order?) {
            handleResult(value)
        }

        private suspend fun handleResult(order: Order?) {
            dispatch(order?.let { OrderAction.OrderUpdatedAction(it) } ?: OrderAction.FetchOrderAction(orderId))
        }
    }
}
