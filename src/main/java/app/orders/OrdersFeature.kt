/*
 * Turns orders-screen actions into results. transformShared splits the shared action stream by
 * type and returns both result streams as a list. LoadUser goes through a transformer that emits
 * the user only when one exists. LoadOrders goes through one that emits the orders newest first
 * and maps errors to ErrorResult. The scheduler and repositories are injected through Koin.
 */
package app.orders

import app.account.User
import app.core.ProofDocumentsSupplier
import app.core.UserSupplier
import app.orders.Action.LoadOrders
import app.orders.Action.LoadUser
import app.orders.Result.ErrorResult
import app.orders.Result.OrdersResult
import app.orders.Result.UserResult
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createTransformer
import app.viewstate.emitIfNotDisposed
import io.reactivex.rxjava3.core.Observable
import order.Order
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OrdersFeature : PublishingTransformer<Action, Result>(), KoinComponent {

    private val processor: SchedulerProvider by inject()
    private val userRepository: UserSupplier by inject()
    private val ordersRepository: ProofDocumentsSupplier by inject()

    // User Action transformer declaration
    private val userActions = createTransformer<LoadUser, Result>(processor) { emitter, _ -> emitter.run {
        val user: User? = userRepository.invoke()
        // A null user emits nothing and the stream simply completes, so subscribers get neither a
        // UserResult nor an error.
        if (user != null) {
            this.emitIfNotDisposed(UserResult(user))
        }

        completeIfNotDisposed()
    } }
    /**
     * Unlike userActions, this transformer is given an errorResult mapping that wraps a Throwable
     * in ErrorResult.
     */
    private val ordersActions = createTransformer<LoadOrders, Result> (processor , errorResult = { ErrorResult(it) } ) { emitter, _ -> emitter.run {
        val orders: List<Order> = ordersRepository.invoke()
        // Sorting descending by createdAt puts the newest order first.
        emitIfNotDisposed(OrdersResult(orders.sortedByDescending { it.createdAt }))
        completeIfNotDisposed()
    } }

    // Main logic of transforming actions to results
    override fun transformShared(shared: Observable<Action>) = listOf<Observable<Result>>(
        shared.ofType(LoadUser::class.java)
            .compose(userActions),
        shared.ofType(LoadOrders::class.java)
            .compose(ordersActions)
    )
}
