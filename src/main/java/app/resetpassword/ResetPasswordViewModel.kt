package app.resetpassword

import app.core.StringConsumer
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import viewstate.completeIfNotDisposed
import viewstate.createActionProcessor
import viewstate.emitIfNotDisposed
import app.resetpassword.ResetPasswordAction.Dismiss
import app.resetpassword.ResetPasswordAction.ResetPasswordNotificationAction

class ResetPasswordViewModel : PublishingTransformer<ResetPasswordAction, ResetPasswordResult>(), z70.a_2 {

    // Resolved from the component's own scope when it has one, else from the root scope
    private val store: SchedulerProvider by lazy(m80.b_2.b()) {
        val component: z70.a_2 = this
        (if (component is z70.b_2) component.a() else component.getKoin().d().b())
            .b(SchedulerProvider::class, null, null)
    }
    /**
     * Looked up in the same scope as store, but only on first access.
     */
    private val navigator: StringConsumer by lazy(m80.b_2.b()) {
        val component: z70.a_2 = this
        (if (component is z70.b_2) component.a() else component.getKoin().d().b())
            .b(StringConsumer::class, null, null)
    }

    /**
     * Reading store here forces its lazy lookup during construction, so store must stay declared
     * above this property.
     */
    private val emailProcessor = createActionProcessor<ResetPasswordNotificationAction, ResetPasswordResult>(
        scheduler = store,
        loading = { ResetPasswordResult.Loading },
        error = { ResetPasswordResult.ErrorResult(it) },
        processor = {
            navigator(it.email)
            emitIfNotDisposed(ResetPasswordResult.Success)
            completeIfNotDisposed()
        }
    )

    private val dismissProcessor = createActionProcessor<Dismiss, ResetPasswordResult>(
        store,
        processor = {
            emitIfNotDisposed(ResetPasswordResult.Dismissed)
            completeIfNotDisposed()
        }
    )

    /**
     * One result stream per action type; a new ResetPasswordAction subtype needs its own entry
     * here.
     */
    override fun transformShared(shared: m00.c_2<ResetPasswordAction>): List<m00.c_2<ResetPasswordResult>> {
        return listOf(
            shared.A(ResetPasswordNotificationAction::class.java).g(emailProcessor),
            shared.A(Dismiss::class.java).g(dismissProcessor)
        )
    }
}
