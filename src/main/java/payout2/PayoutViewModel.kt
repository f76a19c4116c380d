/*
 * Turns a stream of payout actions into results. transformShared picks out add-method actions and
 * routes them through a processor that links the WeChat id and then reports completion. The
 * scheduler provider and the linker are both resolved lazily through Koin the first time they are
 * used.
 */
package payout2

import app.core.WeChatLinker
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class PayoutViewModel : PublishingTransformer<PayoutAction, PayoutResult>(), KoinComponent {

    // Resolved from the component's own scope when it has one, else from the root scope
    private val store: SchedulerProvider by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
                .get<SchedulerProvider>(SchedulerProvider::class, null, null)
    }

    private val walletService: WeChatLinker by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
                .get<WeChatLinker>(WeChatLinker::class, null, null)
    }

    /**
     * This initializer reads store, so the SchedulerProvider is resolved while the view model is
     * being constructed. walletService, by contrast, is touched only inside the lambda, so it is
     * resolved on the first action.
     */
    private val addPayoutMethodProcessor =
        store.createActionProcessor<PayoutAction.AddPayoutMethod, PayoutResult>(
                SuccessMapper, ErrorMapper
        ) { action ->
            walletService(action.weChatId)
            // Runs only once walletService has returned without throwing; DoneResult is then
            // followed by completion of this action's stream.
            emitIfNotDisposed(PayoutResult.DoneResult)
            completeIfNotDisposed()
        }

    override fun transformShared(shared: io.reactivex.rxjava3.core.Observable<PayoutAction>): List<io.reactivex.rxjava3.core.Observable<PayoutResult>> {
        return listOf(
                shared.ofType(PayoutAction.AddPayoutMethod::class.java).compose(addPayoutMethodProcessor)
        )
    }

    /**
     * Ignores the action it receives and always returns IdleResult.
     */
    private object SuccessMapper : Function1<PayoutAction.AddPayoutMethod, PayoutResult> {
        override fun invoke(p1: PayoutAction.AddPayoutMethod): PayoutResult {
            return PayoutResult.IdleResult
        }
    }

    /**
     * Wraps any throwable it receives in an ErrorResult.
     */
    private object ErrorMapper : Function1<Throwable, PayoutResult> {
        override fun invoke(p1: Throwable): PayoutResult {
            return PayoutResult.ErrorResult(p1)
        }

    }
}
