package refund

import app.core.GetOrderByIdUseCase
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import io.reactivex.rxjava3.core.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Written to join RefundProcessingCompleteViewModel (its class stands nowhere in the first commit):
 * loads the submitted order and gives its refund counter and its claim code, which the screen
 * shows as text and as a QR code.
 */
class RefundReducer : PublishingTransformer<RefundAction, RefundResult>(), KoinComponent {
    private val schedulers: SchedulerProvider by inject()
    private val orders: GetOrderByIdUseCase by inject()

    private val submitOrderProcessor = schedulers.createActionProcessor<RefundAction.SubmitOrder, RefundResult>(
        { RefundResult.Loading }, { RefundResult.Error(it) }
    ) { action ->
        val order = requireNotNull(orders(action.orderId)) { "No order ${action.orderId}" }
        emitIfNotDisposed(RefundResult.Loaded(order.counter, order.shortCode, order.shortCode))
        completeIfNotDisposed()
    }

    override fun transformShared(shared: Observable<RefundAction>): List<Observable<RefundResult>> =
        listOf(shared.ofType(RefundAction.SubmitOrder::class.java).compose(submitOrderProcessor))
}
