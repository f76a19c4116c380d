/*
 * Turns reset password actions into results on the injected schedulers. The initial action only
 * emits Idle. A reset action sends the password, its confirmation and the token to the submitter
 * and emits Success once that call returns. Loading is supplied for the reset path, and a failed
 * submission becomes ErrorResult.
 */
package resetpassword2

import app.core.ProofSubmitter
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createTransformer
import app.viewstate.emitIfNotDisposed
import io.reactivex.rxjava3.core.Observable
import org.koin.core.component.KoinComponent

class ResetPasswordViewModel : PublishingTransformer<ResetPasswordAction, ResetPasswordResult>(), KoinComponent {

    private val processorHolder: SchedulerProvider by lazy { getKoin().get() }

    private val routerHolder: ProofSubmitter by lazy { getKoin().get() }

    /**
     * Success follows only if the submit call returns without throwing; a thrown error is wrapped
     * as ErrorResult instead.
     */
    private val resetTransformer = createTransformer<ResetPasswordAction.ResetAction, ResetPasswordResult>(
        processorHolder,
        {ResetPasswordResult.Loading},
        { ResetPasswordResult.ErrorResult(it) },
    ){scope, action ->
        routerHolder.invoke(action.password, action.passwordConfirmation, action.token)
        scope.emitIfNotDisposed(ResetPasswordResult.Success)
        scope.completeIfNotDisposed()
    }

    /**
     * Gets no loading or error arguments, since it only emits Idle.
     */
    private val initTransformer =
        createTransformer<ResetPasswordAction.InitialAction, ResetPasswordResult>(
            processorHolder,
        ){scope, action ->
            scope.emitIfNotDisposed(ResetPasswordResult.Idle)
            scope.completeIfNotDisposed()
        }

    /**
     * Each action type is filtered into its own stream, so a reset never passes through the
     * initial transformer.
     */
    override fun transformShared(shared: Observable<ResetPasswordAction>): List<Observable<ResetPasswordResult>> {
        val reset = shared.ofType(ResetPasswordAction.ResetAction::class.java)
            .compose(resetTransformer)

        val init = shared.ofType(ResetPasswordAction.InitialAction::class.java)
            .compose(initTransformer)

        return listOf(
            reset,
            init,
        )
    }

}
