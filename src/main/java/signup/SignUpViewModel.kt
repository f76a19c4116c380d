/*
 * Turns a stream of sign-up actions into sign-up results. transformShared splits the shared action
 * stream by subtype and composes each branch with its own processor, built by
 * createActionProcessor. Each processor body emits one result and then completes. Dependencies are
 * injected lazily through Koin. The init and SSO processors also receive mapper pairs that yield
 * IdleResult from the action and ErrorResult from a throwable.
 */
package signup

import app.auth.SsoAuthResult
import app.core.CountryListSupplier
import app.core.CurrencyListSupplier
import app.core.RegisterPushTokenUseCase
import app.core.SsoSignInFunction
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import io.reactivex.rxjava3.core.Observable as ActionStream

class SignUpViewModel : PublishingTransformer<SignUpAction, SignUpResult>(),
    KoinComponent {

    private val processor: SchedulerProvider by inject()

    private val countryRepository: CountryListSupplier by inject()

    private val sessionRepository: RegisterPushTokenUseCase by inject()

    private val userRepository: CurrencyListSupplier by inject()

    private val ssoUseCase: SsoSignInFunction by inject()

    private val initProcessor = createActionProcessor<SignUpAction.InitAction, SignUpResult>(
        processor, InitMapper, InitErrorMapper,
    ) {
        // Loads the country list from countryRepository and emits it as a single InitDataResult
        // before completing.
        emitIfNotDisposed(SignUpResult.InitDataResult(countryRepository()))
        completeIfNotDisposed()
    }

    /**
     * Unlike the other two processors, this one gets no mappers. Its body just echoes the chosen
     * country, including null.
     */
    private val selectCountryProcessor = createActionProcessor<SignUpAction.SelectCountryAction, SignUpResult>(processor) { action ->
        val result = SignUpResult.SelectCountryResult(action.country)
        emitIfNotDisposed(result)
        completeIfNotDisposed()
    }

    private val ssoProcessor = createActionProcessor<SignUpAction.SignUpWithSSOAction, SignUpResult>(
        processor, SignUpMapper, SignUpErrorMapper,
    ) { action ->
        val result = when (val result = ssoUseCase(
            action.type, action.token, action.countryCode,
        )) {
            is SsoAuthResult.Success -> {
                // On success, calls sessionRepository and then userRepository and discards their
                // return values before producing SuccessResult. If either call throws,
                // SuccessResult is never reached.
                sessionRepository()
                userRepository()
                SignUpResult.SuccessResult
            }

            is SsoAuthResult.Failure ->
                SignUpResult.SSOErrorResult(result.error)
        }
        // Emits exactly one result, either success or an SSO failure, and then completes the
        // stream for this action.
        emitIfNotDisposed(result)
        completeIfNotDisposed()
    }

    override fun transformShared(
        shared: ActionStream<SignUpAction>,
    ): List<ActionStream<SignUpResult>> {
        // ofType filters each action down to one subtype and casts it. Since these three cover
        // every SignUpAction subclass, each action reaches exactly one processor.
        return listOf(
            shared.ofType(SignUpAction.InitAction::class.java).compose(initProcessor),
            shared.ofType(SignUpAction.SelectCountryAction::class.java).compose(selectCountryProcessor),
            shared.ofType(SignUpAction.SignUpWithSSOAction::class.java).compose(ssoProcessor),
        )
    }
}
