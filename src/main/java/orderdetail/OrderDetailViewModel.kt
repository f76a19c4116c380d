/*
 * Turns each kind of OrderAction into OrderResult events by splitting the shared action stream by
 * type and composing each part with its own processor, all built from the injected scheduler
 * provider. An updated order becomes its list of step sections. A location report either leads to
 * navigation to the chosen section or is handed to the update handler before going idle. Refresh
 * and Reload each emit one fixed result, and a fetch only triggers the lookup by id.
 */
package orderdetail

import app.core.LocationUpdateHandler
import app.core.LocationValidator
import app.core.OrderByIdLookup
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import io.reactivex.rxjava3.core.ObservableTransformer as ActionComposer
import io.reactivex.rxjava3.core.Observable as ActionStream
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import proof.section.BaseSection
import proof.section.PieCounterSection

class OrderDetailViewModel : PublishingTransformer<OrderAction, OrderResult>(), KoinComponent {

    /**
     * These are resolved lazily by Koin on first use, and the first three are called like
     * functions inside the processors below.
     */
    private val orderRepository: OrderByIdLookup by inject()
    private val locationProvider: LocationValidator by inject()
    private val orderService: LocationUpdateHandler by inject()
    /**
     * Every processor initializer below reads this, so Koin resolves it while the view model is
     * being constructed, earlier than the other injected members.
     */
    private val coordinator: SchedulerProvider by inject()

    /**
     * Each ofType filter passes only instances of one action class, so every action reaches
     * exactly one processor, and the list holds one result stream per action type.
     */
    override fun transformShared(shared: ActionStream<OrderAction>): List<ActionStream<OrderResult>> {

        val orderUpdatedResultStream =
            shared.ofType(OrderAction.OrderUpdatedAction::class.java)
                .compose(orderUpdatedProcessor)

        val fetchOrderResultStream =
            shared.ofType(OrderAction.FetchOrderAction::class.java)
                .compose(fetchOrderProcessor)

        val locationResultStream =
            shared.ofType(OrderAction.LocationAction::class.java)
                .compose(locationProcessor)

        val reloadResultStream =
            shared.ofType(OrderAction.Reload::class.java)
                .compose(reloadProcessor)

        val refreshResultStream =
            shared.ofType(OrderAction.Refresh::class.java)
                .compose(refreshProcessor)

        return listOf(
            orderUpdatedResultStream,
            fetchOrderResultStream,
            refreshResultStream,
            reloadResultStream,
            locationResultStream
        )
    }

    private val orderUpdatedProcessor: ActionComposer<OrderAction.OrderUpdatedAction, OrderResult> =
        coordinator.createActionProcessor(
            doStuff = { action ->
                val order = action.order
                // An order with a counter gets an extra pie counter section at the end
                val sections = order.getStepSummaries().let { sections ->
                    if (order.counter != null) {
                        // A new list is built, so the step summaries list itself is not modified.
                        // For example, three summaries yield four sections, with PieCounterSection
                        // at index 3.
                        buildList<BaseSection> {
                            addAll(sections)
                            add(PieCounterSection)
                        }
                    } else {
                        // Without a counter, the summaries go out exactly as the order returned
                        // them.
                        sections
                    }
                }

                emitIfNotDisposed(OrderResult.SectionsResult(order, sections))

                completeIfNotDisposed()
            },
            errorResult = { throwable ->
                OrderResult.ErrorResult(throwable)
            }
        )

    /**
     * This processor emits no result itself; the lookup is only called with the order id.
     */
    private val fetchOrderProcessor: ActionComposer<OrderAction.FetchOrderAction, OrderResult> =
        coordinator.createActionProcessor(
            doStuff = { action ->
                orderRepository(action.orderId)

                completeIfNotDisposed()
            },
            errorResult = { throwable ->
                OrderResult.ErrorResult(throwable)
            }
        )

    /**
     * Refresh and Reload pass no errorResult, unlike the two processors above.
     */
    private val refreshProcessor: ActionComposer<OrderAction.Refresh, OrderResult> =
        coordinator.createActionProcessor(
            doStuff = {
                emitIfNotDisposed(OrderResult.Completed)

                completeIfNotDisposed()
            }
        )

    private val reloadProcessor: ActionComposer<OrderAction.Reload, OrderResult> =
        coordinator.createActionProcessor(
            doStuff = {
                emitIfNotDisposed(OrderResult.Loading)

                completeIfNotDisposed()
            }
        )

    private val locationProcessor: ActionComposer<OrderAction.LocationAction, OrderResult> =
        coordinator.createActionProcessor(
            doStuff = { action ->
                if (locationProvider(action.orderId, action.location)) {
                    emitIfNotDisposed(
                        OrderResult.NavigateToSectionResult(action.selectedSection, action.location)
                    )
                } else {
                    // On false, the location goes to the update handler first, and Idle is emitted
                    // only after that call returns.
                    orderService(action.orderId, action.location)
                    emitIfNotDisposed(OrderResult.Idle)
                }

                completeIfNotDisposed()
            }
        )
}
