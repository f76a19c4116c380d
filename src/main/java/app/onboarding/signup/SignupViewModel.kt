/*
 * Turns signup actions into results by splitting one shared action stream by subtype and sending
 * each subtype through its own processor from createActionProcessor. Load-init and submit set
 * LoadingResult as onStart and wrap failures as ErrorResult. Back, auth-type and reset just emit
 * the matching result and complete. Submit runs the call chosen by the auth type, then two calls
 * common to both types, and reports AuthSuccessResult last.
 */
package app.onboarding.signup

import app.account.SignInCredentials
import app.account.SignUpCredentials
import app.core.CountryListSupplier
import app.core.CredentialsUpdater
import app.core.CurrencyListSupplier
import app.core.FetchUserUseCase
import app.core.ProfileStepConsumer
import app.core.RegisterPushTokenUseCase
import app.onboarding.signup.SignupAction.AuthTypeAction
import app.onboarding.signup.SignupAction.BackAction
import app.onboarding.signup.SignupAction.LoadInitDataAction
import app.onboarding.signup.SignupAction.ResetAction
import app.onboarding.signup.SignupAction.SubmitAction
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import io.reactivex.rxjava3.core.Observable
import io.brarorix.pie.onboarding.ui.old.signup.AuthType
import onboarding.signup.Credentials
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SignupViewModel : PublishingTransformer<SignupAction, SignupResult>(), KoinComponent {

    /**
     * Declared ahead of the processor fields because their initializers read it during
     * construction; the inject() delegate resolves it from Koin on that first read.
     */
    private val processorFactory: SchedulerProvider by inject()

    private val countriesProvider: CountryListSupplier by inject()

    private val signIn: ProfileStepConsumer by inject()

    private val signUp: CredentialsUpdater by inject()

    private val resetState: RegisterPushTokenUseCase by inject()

    private val navigateHome: FetchUserUseCase by inject()

    private val analytics: CurrencyListSupplier by inject()

    /**
     * Fetches countries synchronously inside onExecute; if that call throws, neither
     * InitDataResult nor completion is emitted from this block.
     */
    private val initProcessor = createActionProcessor<LoadInitDataAction, SignupResult>(
        processorFactory = processorFactory,
        onStart = { SignupResult.LoadingResult },
        onError = { SignupResult.ErrorResult(it) },
        onExecute = {
            emitIfNotDisposed(SignupResult.InitDataResult(countriesProvider.invoke()))
            completeIfNotDisposed()
        }
    )

    /**
     * Passes no onStart or onError, unlike init and submit; the auth-type and reset processors
     * share this emit-then-complete shape.
     */
    private val backProcessor = createActionProcessor<BackAction, SignupResult>(
        processorFactory = processorFactory,
        onExecute = {
            emitIfNotDisposed(SignupResult.BackResult)
            completeIfNotDisposed()
        }
    )

    /**
     * Copies the type and the animation flag straight into the result; for example,
     * AuthTypeAction(SIGN_UP, true) yields AuthTypeResult(SIGN_UP, true).
     */
    private val authTypeProcessor = createActionProcessor<AuthTypeAction, SignupResult>(
        processorFactory = processorFactory,
        onExecute = { action ->
            emitIfNotDisposed(SignupResult.AuthTypeResult(action.type, action.shouldAnimateLayoutChanges))
            completeIfNotDisposed()
        }
    )

    private val resetProcessor = createActionProcessor<ResetAction, SignupResult>(
        processorFactory = processorFactory,
        onExecute = {
            emitIfNotDisposed(SignupResult.ResetResult)
            completeIfNotDisposed()
        }
    )

    /**
     * Steps run in order and synchronously: for SIGN_IN, signIn with the mapped credentials and
     * then navigateHome; for SIGN_UP, signUp alone. Both branches then call resetState and
     * analytics before AuthSuccessResult, so a throw at any step skips every later step and the
     * success result.
     */
    private val submitProcessor = createActionProcessor<SubmitAction, SignupResult>(
        processorFactory = processorFactory,
        onStart = { SignupResult.LoadingResult },
        onError = { SignupResult.ErrorResult(it) },
        onExecute = { action ->
            when (action.type) {
                AuthType.SIGN_IN -> {
                    signIn.invoke(action.credentials.toSignInRequest())
                    navigateHome.invoke()
                }
                AuthType.SIGN_UP -> {
                    signUp.invoke(action.credentials.toSignUpRequest())
                }
            }
            resetState()
            analytics.invoke()
            emitIfNotDisposed(SignupResult.AuthSuccessResult(action.type))
            completeIfNotDisposed()
        }
    )

    /**
     * The sign-in request carries only email and password, while the sign-up mapping below also
     * forwards countryIso3Code.
     */
    private fun Credentials.toSignInRequest(): SignInCredentials {
        return SignInCredentials(email, password)
    }

    private fun Credentials.toSignUpRequest(): SignUpCredentials {
        return SignUpCredentials(email, password, countryIso3Code)
    }

    /**
     * ofType filters each action down to one subtype and casts it, so each action reaches exactly
     * one processor; the five streams cover all five SignupAction subtypes.
     */
    override fun transformShared(shared: Observable<SignupAction>): List<Observable<SignupResult>> {

        val initStream = shared
            .ofType(LoadInitDataAction::class.java)
            .compose(initProcessor)

        val authTypeStream = shared
            .ofType(AuthTypeAction::class.java)
            .compose(authTypeProcessor)

        val resetStream = shared
            .ofType(ResetAction::class.java)
            .compose(resetProcessor)

        val backStream = shared
            .ofType(BackAction::class.java)
            .compose(backProcessor)

        val submitStream = shared
            .ofType(SubmitAction::class.java)
            .compose(submitProcessor)

        return listOf(initStream, authTypeStream, resetStream, backStream, submitStream)
    }
}
