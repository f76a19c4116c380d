/*
 * Turns sign-in actions into a stream of sign-in results. transformShared picks SSO sign-in
 * actions out of the shared stream and passes each one through actionProcessor. The processor
 * echoes the provider and token, calls the sign-in use case and maps its outcome to success or an
 * SSO error.
 */
package signin

import app.auth.SsoAuthResult
import app.core.CurrencyListSupplier
import app.core.RegisterPushTokenUseCase
import app.core.SsoSignInWithProviderUseCase
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SignInViewModel : PublishingTransformer<SignInAction, SignInResult>(), KoinComponent {

    private val processor: SchedulerProvider by inject()
    private val loginUseCase: SsoSignInWithProviderUseCase by inject()
    private val clearSession: RegisterPushTokenUseCase by inject()
    private val clearCache: CurrencyListSupplier by inject()

    /**
     * Receives the scheduler provider, a factory for InProgressResult and a mapper from Throwable
     * to ErrorResult. The body emits its results itself and ends with completeIfNotDisposed.
     */
    private val actionProcessor: ObservableTransformer<SignInAction.SignInWithSSOAction, SignInResult> =
        createActionProcessor(
            processor,
            { SignInResult.InProgressResult },
            { error -> SignInResult.ErrorResult(error) }
        ) { signInAction ->
            emitIfNotDisposed(
                SignInResult.SSODataResult(
                    signInAction.ssoProvider, signInAction.token
                )
            )
            // SsoAuthResult has two cases here. Success leads to SignInSuccessResult, and Failure
            // is wrapped with its error in SSOErrorResult.
            val result = when (val ssoResult = loginUseCase(signInAction.ssoProvider, signInAction.token)) {
                is SsoAuthResult.Success -> {
                    // Runs before SignInSuccessResult is built, so both calls finish before
                    // success is emitted.
                    clearAll()
                    SignInResult.SignInSuccessResult
                }
                is SsoAuthResult.Failure -> SignInResult.SSOErrorResult(ssoResult.error)
            }
            emitIfNotDisposed(result)
            completeIfNotDisposed()
        }

    private fun clearAll() {
        clearSession()
        clearCache()
    }


    /**
     * Only SignInWithSSOAction instances reach actionProcessor. The returned list holds this one
     * result stream.
     */
    override fun transformShared(shared: Observable<SignInAction>): List<Observable<SignInResult>> {
        return listOf(
            shared.ofType(SignInAction.SignInWithSSOAction::class.java)
                .compose(actionProcessor)
        )
    }

}
