package app.di

import app.core.CredentialsUpdater
import app.core.CredentialsUpdaterImpl
import app.core.ProfileStepConsumer
import app.core.SaveCredentialsAction
import app.core.SsoSignInFunction
import app.core.SsoSignInWithProviderUseCase
import org.koin.core.module.Module
import org.koin.dsl.module
import app.repository.SessionListener
import app.repository.SsoRepository

/**
 * SSO module for dependency injection.
 *
 * Provides use cases and actions for SSO authentication operations.
 */
object SsoModule {

    /**
     * The configured SSO module, created once.
     */
    val module: Module = module {
        // SSO registration action
        factory<SsoSignInFunction> { SsoSignInFunction(get<SsoRepository>()::registerUserWithSSO) }
        // SSO login action
        factory<SsoSignInWithProviderUseCase> { SsoSignInWithProviderUseCase(get<SsoRepository>()::loginUserWithSSO) }
        // Credentials update action
        factory<CredentialsUpdater> { CredentialsUpdaterImpl(get<SsoRepository>()) }
        // Profile step consumer
        factory<ProfileStepConsumer> {
            // A new action is built on every request because factory never caches. It gets the
            // SessionListener and SsoRepository that Koin resolves at that moment, so both must be
            // defined in a loaded module or resolution fails.
            SaveCredentialsAction(
                sessionListener = get<SessionListener>(),
                ssoRepository = get<SsoRepository>()
            )
        }
    }
}
