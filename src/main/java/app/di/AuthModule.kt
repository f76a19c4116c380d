/*
 * Registers Koin factory bindings that assemble authentication use cases and actions from
 * repositories and other use cases. Because every binding is a factory, each request builds a new
 * instance and resolves its dependencies from the same Koin graph at that moment. Most actions
 * share SsoRepository, RegisterPushTokenUseCase and CurrencyListSupplier; some also take
 * SessionListener and FetchUserUseCase. The two passkey proof bindings wrap AccountRepository
 * calls in anonymous functional objects. The passkey authenticator binding needs an Activity
 * supplied as a parameter when it is requested.
 */
package app.di

import app.core.CredentialsSubmitter
import app.core.CredentialsSubmitterImpl
import app.core.CurrencyListSupplier
import app.core.FetchUserUseCase
import app.core.GoogleSignInUseCase
import app.core.ProcessStripePaymentUseCase
import app.core.ProofByIdFetcher
import app.core.ProofSupplier
import app.core.RegisterPushTokenUseCase
import app.core.RegistrationSubmitter
import app.core.RegistrationSubmitterImpl
import app.core.SaveCredentialsAndSyncAction
import app.core.SaveSessionTokensAction
import app.core.SaveSessionTokensUseCase
import app.core.SsoSignInAction
import app.core.SsoSignInUseCase
import app.core.SsoTokenProviderUseCase
import android.app.Activity
import app.session.PasskeyAuthenticatorImpl
import org.koin.core.module.Module
import org.koin.dsl.module
import app.repository.AccountRepository
import app.repository.SessionListener
import app.repository.SsoRepository
import registration.EmailVerifier

/**
 * Auth module for dependency injection.
 *
 * Provides use cases and actions for authentication operations.
 */
object AuthModule {

    /**
     * The configured auth module, created once.
     */
    val module: Module = module {
        // Save credentials and sync action
        factory<ProcessStripePaymentUseCase> {
            // Requests for ProcessStripePaymentUseCase receive a SaveCredentialsAndSyncAction.
            // This binding and the SaveSessionTokensAction binding are the two that also get
            // SessionListener and FetchUserUseCase.
            SaveCredentialsAndSyncAction(
                userDataRepository = get<SessionListener>(),
                userAuthRepository = get<SsoRepository>(),
                fetchUserUseCase = get<FetchUserUseCase>(),
                postPushNotificationTokenUseCase = get<RegisterPushTokenUseCase>(),
                getOrFetchCurrenciesUseCase = get<CurrencyListSupplier>()
            )
        }
        // Credentials submission action
        factory<CredentialsSubmitter> {
            // Receives only the repository, push-token and currency dependencies, with no
            // SessionListener or FetchUserUseCase.
            CredentialsSubmitterImpl(
                userAuthRepository = get<SsoRepository>(),
                postPushNotificationTokenUseCase = get<RegisterPushTokenUseCase>(),
                getOrFetchCurrenciesUseCase = get<CurrencyListSupplier>()
            )
        }
        // SSO sign-in action
        factory<SsoSignInUseCase> {
            // SsoSignInUseCase resolves to SsoSignInAction, built from the same three dependencies
            // as the credentials submitter.
            SsoSignInAction(
                userAuthRepository = get<SsoRepository>(),
                postPushNotificationTokenUseCase = get<RegisterPushTokenUseCase>(),
                getOrFetchCurrenciesUseCase = get<CurrencyListSupplier>()
            )
        }
        // Google sign-in action
        factory<SsoTokenProviderUseCase> {
            // Requests for SsoTokenProviderUseCase receive GoogleSignInUseCase, built from the
            // same three dependencies.
            GoogleSignInUseCase(
                userAuthRepository = get<SsoRepository>(),
                postPushNotificationTokenUseCase = get<RegisterPushTokenUseCase>(),
                getOrFetchCurrenciesUseCase = get<CurrencyListSupplier>()
            )
        }
        // Session persistence action
        factory<SaveSessionTokensUseCase> {
            // Takes the same five dependencies as the ProcessStripePaymentUseCase binding.
            SaveSessionTokensAction(
                userAuthRepository = get<SsoRepository>(),
                userDataRepository = get<SessionListener>(),
                fetchUserUseCase = get<FetchUserUseCase>(),
                postPushNotificationTokenUseCase = get<RegisterPushTokenUseCase>(),
                getOrFetchCurrenciesUseCase = get<CurrencyListSupplier>()
            )
        }
        // Registration submitter
        factory<RegistrationSubmitter> {
            // Registration uses the same three-dependency set as the sign-in actions.
            RegistrationSubmitterImpl(
                userAuthRepository = get<SsoRepository>(),
                postPushNotificationTokenUseCase = get<RegisterPushTokenUseCase>(),
                getOrFetchCurrenciesUseCase = get<CurrencyListSupplier>()
            )
        }
        // Passkey challenge for sign-up
        factory<ProofByIdFetcher> {
            // The repository is resolved once for each factory call, and the anonymous object
            // below captures it for every later invoke.
            val accountRepository = get<AccountRepository>()
            // An anonymous object implements ProofByIdFetcher, so this binding needs no separate
            // named class.
            object : ProofByIdFetcher {
                // Passes the string argument unchanged to findAccount, and the return type is
                // inferred from that call.
                override fun invoke(p1: String) = accountRepository.findAccount(p1)
            }
        }
        // Passkey challenge for sign-in
        factory<ProofSupplier> {
            // As above, the repository is resolved once for each factory call and captured by the
            // returned object.
            val accountRepository = get<AccountRepository>()
            object : ProofSupplier {
                // Takes no argument and returns whatever getAccount returns.
                override fun invoke() = accountRepository.getAccount()
            }
        }
        // Passkey sign-in and sign-up; callers pass the Activity the credential UI runs in.
        factory<EmailVerifier> { (activity: Activity) ->
            PasskeyAuthenticatorImpl(
                activityContext = activity,
                createPasskeyChallengeForSignUpUseCase = get(),
                signUpWithPasskeyUseCase = get(),
                createPasskeyChallengeForSignInUseCase = get(),
                signInWithPasskeyUseCase = get(),
            )
        }
    }
}
