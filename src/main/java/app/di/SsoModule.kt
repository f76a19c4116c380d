package app.di

import app.core.CredentialsUpdater
import app.core.CredentialsUpdaterImpl
import app.core.ProfileStepConsumer
import app.core.SaveCredentialsAction
import app.core.SsoSignInFunction
import app.core.SsoSignInWithProviderUseCase
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.sso.SSOToken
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
        factory<SsoSignInFunction> {
            val ssoRepository = get<SsoRepository>()
            object : SsoSignInFunction {
                override fun invoke(p1: SSOProvider, p2: SSOToken, p3: String) = ssoRepository.signInWithSsoCountry(p1, p2.token, p3)
            }
        }
        // SSO login action
        factory<SsoSignInWithProviderUseCase> {
            val ssoRepository = get<SsoRepository>()
            object : SsoSignInWithProviderUseCase {
                override fun invoke(provider: SSOProvider, token: SSOToken) = ssoRepository.signInWithSso(provider, token.token)
            }
        }
        // Credentials update action
        factory<CredentialsUpdater> { CredentialsUpdaterImpl(get<SsoRepository>()) }
        // Profile step consumer
        factory<ProfileStepConsumer> {
            // A new action is built on every request because factory never caches. It gets the
            // SessionListener and SsoRepository that Koin resolves at that moment, so both must be
            // defined in a loaded module or resolution fails.
            SaveCredentialsAction(
                userDataRepository = get<SessionListener>(),
                userAuthRepository = get<SsoRepository>()
            )
        }
    }
}
