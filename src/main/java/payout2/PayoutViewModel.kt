package payout2

import app.core.WeChatLinker
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed

class PayoutViewModel : PublishingTransformer<PayoutAction, PayoutResult>(), z70.a_2 {

    // Resolved from the component's own scope when it has one, else from the root scope
    private val store: SchedulerProvider by lazy(m80.b_2.b()) {
        val component: z70.a_2 = this
        (if (component is z70.b_2) component.a() else component.getKoin().d().b())
                .b<SchedulerProvider>(SchedulerProvider::class, null, null)
    }

    /**
     * Resolved the same way as store, on first use.
     */
    private val walletService: WeChatLinker by lazy(m80.b_2.b()) {
        val component: z70.a_2 = this
        (if (component is z70.b_2) component.a() else component.getKoin().d().b())
                .b<WeChatLinker>(WeChatLinker::class, null, null)
    }

    /**
     * Links the id, then emits DoneResult, then completes. Emitting must come before completing,
     * since nothing emitted after completion reaches subscribers.
     */
    private val addPayoutMethodProcessor =
        store.createActionProcessor<PayoutAction.AddPayoutMethod, PayoutResult>(
                SuccessMapper, ErrorMapper
        ) { action ->
            walletService(action.weChatId)
            emitIfNotDisposed(PayoutResult.DoneResult)
            completeIfNotDisposed()
        }

    /**
     * Only AddPayoutMethod actions are routed here; a new PayoutAction subtype produces no result
     * until it is added to this list.
     */
    override fun transformShared(shared: m00.c_2<PayoutAction>): List<m00.c_2<PayoutResult>> {
        return listOf(
                shared.A(PayoutAction.AddPayoutMethod::class.java).g(addPayoutMethodProcessor)
        )
    }

    /**
     * Maps any action to IdleResult, whatever it contains.
     */
    private object SuccessMapper : Function1<PayoutAction.AddPayoutMethod, PayoutResult> {
        override fun invoke(p1: PayoutAction.AddPayoutMethod): PayoutResult {
            return PayoutResult.IdleResult
        }
    }

    /**
     * Wraps the failure as-is so the cause is kept in the result.
     */
    private object ErrorMapper : Function1<Throwable, PayoutResult> {
        override fun invoke(p1: Throwable): PayoutResult {
            return PayoutResult.ErrorResult(p1)
        }

    }
}
