package app.orders2

import app.core.CountryByIdLookup
import app.core.GetOrderByIdUseCase
import app.core.FetchUserUseCase as GetUserUseCase
import app.core.ProofIdHandler
import app.refund.review.RefundReviewData
import io.reactivex.rxjava3.core.ObservableTransformer as ActionComposer
import io.reactivex.rxjava3.core.Observable as ActionStream
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Loads the data for reviewing an order and submits orders.
 */
class OrderFeature : PublishingTransformer<OrderAction, OrderResult>(), KoinComponent
{
	private val processor : SchedulerProvider by inject()
	private val orderGateway : GetOrderByIdUseCase by inject()
	private val cartGateway : GetUserUseCase by inject()
	private val itemLookup : CountryByIdLookup by inject()
	private val counterGateway : ProofIdHandler by inject()
	
	/**
	 * handler for the RefreshAction
	 */
	private val refreshProcessor : ActionComposer<OrderAction.RefreshAction, OrderResult> = processor.createActionProcessor {
		// Refresh reloads nothing; it only emits IdleResult.
		emitIfNotDisposed(OrderResult.IdleResult)
		completeIfNotDisposed()
	}
	
	// The two lambdas give IdleResult and wrap a Throwable in ErrorResult.
	private val getDataProcessor : ActionComposer<OrderAction.GetDataAction, OrderResult> = processor.createActionProcessor({ OrderResult.IdleResult }, { OrderResult.ErrorResult(it) }) { action ->
		// get order by id
		val order = orderGateway(action.orderId)!!
		// get user who can have an address associated with them
		val user = cartGateway()
		// if the user's address has a country Id, then look up that country
		val country = user.address?.countryId?.let { itemLookup(it) }
		// emit everything in a single data result
		emitIfNotDisposed(OrderResult.DataResult(RefundReviewData(order, user, country?.name, order.getAllSteps())))
		completeIfNotDisposed()
	}
	
	private val submitOrderProcessor : ActionComposer<OrderAction.SubmitOrderAction, OrderResult> = processor.createActionProcessor({ OrderResult.IdleResult }, { OrderResult.ErrorResult(it) }) { action ->
		val order = orderGateway(action.orderId)!!
		// The order is read before this call, so the emitted flag reflects its earlier state.
		counterGateway(order.id)
		emitIfNotDisposed(OrderResult.OrderSubmittedResult(order.counter != null))
		completeIfNotDisposed()
	}
	
	/**
	 * distribute the streams to the appropriate transformers
	 */
	override fun transformShared(shared : ActionStream<OrderAction>) : List<ActionStream<OrderResult>>
	{
		// An OrderAction subtype without its own ofType branch here produces no results.
		val getDataStream = shared.ofType(OrderAction.GetDataAction::class.java).compose(getDataProcessor)
		val refreshStream = shared.ofType(OrderAction.RefreshAction::class.java).compose(refreshProcessor)
		val submitOrderStream = shared.ofType(OrderAction.SubmitOrderAction::class.java).compose(submitOrderProcessor)
		return listOf(getDataStream, refreshStream, submitOrderStream)
	}
}
