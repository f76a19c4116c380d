/*
 * Turns reset-password actions into results. transformShared splits the shared action stream by
 * type: email actions pass through emailProcessor, which starts with Loading, hands the email to
 * the injected StringConsumer, then emits Success and completes, with failures mapped to
 * ErrorResult; Dismiss actions yield Dismissed. The scheduler provider and the consumer are looked
 * up from Koin lazily, on first use.
 */
package app.resetpassword

import app.core.StringConsumer
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import app.resetpassword.ResetPasswordAction.Dismiss
import app.resetpassword.ResetPasswordAction.ResetPasswordNotificationAction
import io.reactivex.rxjava3.core.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ResetPasswordViewModel : PublishingTransformer<ResetPasswordAction, ResetPasswordResult>(), KoinComponent {

    // Resolved from the component's own scope when it has one, else from the root scope
    private val store: SchedulerProvider by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<SchedulerProvider>(SchedulerProvider::class, null, null)
    }
    /**
     * Looked up the same way as store; the email processor calls it as a function with the
     * submitted address.
     */
    private val navigator: StringConsumer by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<StringConsumer>(StringConsumer::class, null, null)
    }

    private val emailProcessor = createActionProcessor<ResetPasswordNotificationAction, ResetPasswordResult>(
        processorFactory = store,
        onStart = { ResetPasswordResult.Loading },
        onError = { ResetPasswordResult.ErrorResult(it) },
        onExecute = {
            navigator(it.email)
            emitIfNotDisposed(ResetPasswordResult.Success)
            completeIfNotDisposed()
        }
    )

    /**
     * Only onExecute is given, so no Loading start result or ErrorResult mapping is set for
     * dismissals.
     */
    private val dismissProcessor = createActionProcessor<Dismiss, ResetPasswordResult>(
        store,
        onExecute = {
            emitIfNotDisposed(ResetPasswordResult.Dismissed)
            completeIfNotDisposed()
        }
    )

    /**
     * Both per-type streams are returned as a list; an action of any other subtype matches neither
     * ofType filter and yields no result.
     */
    override fun transformShared(shared: Observable<ResetPasswordAction>): List<Observable<ResetPasswordResult>> {
        return listOf(
            shared.ofType(ResetPasswordNotificationAction::class.java).compose(emailProcessor),
            shared.ofType(Dismiss::class.java).compose(dismissProcessor)
        )
    }
}
