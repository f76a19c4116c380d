/*
 * Turns a stream of payout actions into payout states through two processors that are built once
 * from injected dependencies. transformShared splits the shared action stream by type: Load goes
 * to loadProcessor, SubmitAction to submitProcessor, and both resulting state streams are
 * returned. Each processor is given Loading as its initial result and wraps a throwable in
 * ErrorResult. Its body then emits exactly one result and completes.
 */
package payout4

import app.core.ProductLookup
import app.core.UserSupplier
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import app.wallet.model.SubmitPayoutResult
import io.reactivex.rxjava3.core.Observable as c_2
import io.reactivex.rxjava3.core.ObservableTransformer as g_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PayoutViewModel : PublishingTransformer<PayoutAction, PayoutState>(), KoinComponent {
    // Declared before the processors, which read them while being constructed.
    private val store: SchedulerProvider by inject()
    private val accountService: UserSupplier by inject()
    private val payoutRepository: ProductLookup by inject()

    private val loadProcessor: g_2<PayoutAction.Load, PayoutState> = store.createActionProcessor<PayoutAction.Load, PayoutState>(
            initialResult = { PayoutState.Loading },
            errorResult = { PayoutState.ErrorResult(it) }
    ) {

        // accountService may return null. The safe calls then pass null for all three DataResult
        // fields instead of throwing, so there is no ErrorResult.
        val payoutStatement = accountService()
        emitIfNotDisposed(PayoutState.DataResult(
                payoutStatement?.pieWallet?.formattedBalance,
                payoutStatement?.payableAccount?.nickname,
                payoutStatement?.payableAccount?.payoutMethod))

        completeIfNotDisposed()
    }

    /**
     * exitPointName may be null and is passed to payoutRepository unchanged. No check is made
     * here.
     */
    private val submitProcessor: g_2<PayoutAction.SubmitAction, PayoutState> = store.createActionProcessor<PayoutAction.SubmitAction, PayoutState>(
            initialResult = { PayoutState.Loading },
            errorResult = { PayoutState.ErrorResult(it) }
    ) { action ->

        val response = payoutRepository(action.exitPointName)

        // Using when as an expression compiles only if these two cases cover every
        // SubmitPayoutResult. A success carries nothing, so it maps to Empty. A reported error
        // keeps its message in KnownErrorResult, separate from thrown failures.
        val result = when (response) {
            is SubmitPayoutResult.SubmitPayoutSuccess -> PayoutState.Empty
            is SubmitPayoutResult.SubmitPayoutError -> PayoutState.KnownErrorResult(response.message)
        }
        emitIfNotDisposed(result)
        completeIfNotDisposed()
    }

    /**
     * Because of ofType, any other PayoutAction subtype would reach neither processor and produce
     * no state.
     */
    override fun transformShared(shared: c_2<PayoutAction>): List<c_2<PayoutState>> {
        return listOf(
                shared.ofType(PayoutAction.Load::class.java).compose(loadProcessor),
                shared.ofType(PayoutAction.SubmitAction::class.java).compose(submitProcessor))
    }
}
