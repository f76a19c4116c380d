/*
 * Turns a shared stream of refund actions into refund data results. Each GetRefundDataAction is
 * picked out by type and run through an action processor built from the injected scheduler
 * provider. That processor loads the order by id and emits one result.
 */
package app.refund3

import app.core.GetOrderByIdUseCase
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import io.reactivex.rxjava3.core.Observable as c_2
import order.Order
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RefundDataViewModel : PublishingTransformer<RefundAction, RefundDataState>(), KoinComponent {
    private val processor: SchedulerProvider by inject()
    private val repository: GetOrderByIdUseCase by inject()

    override fun transformShared(shared: c_2<RefundAction>): List<c_2<RefundDataState>> {
        return listOf(
            shared.ofType(RefundAction.GetRefundDataAction::class.java)
                .compose(actionProcessor)
        )
    }

    private val actionProcessor =
        processor.createActionProcessor<RefundAction.GetRefundDataAction, RefundDataState> { getOrderData ->
            val order: Order = repository(getOrderData.orderId)!!
            emitIfNotDisposed(RefundDataState.RefundDataResult(
                order = order,
                countryName = order.property?.country ?: ""
            ))
            completeIfNotDisposed()
        }
}
