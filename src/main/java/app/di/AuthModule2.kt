/*
 * Binds session and user interfaces to implementations in Koin, each as a factory, so every
 * injection builds a new object. The small session operations are adapters that fetch
 * SessionRepository when created and pass each call to one of its methods. The larger actions get
 * their collaborators through untyped get() calls, which Koin resolves by constructor parameter
 * type.
 */
package app.di

import app.core.ClearSessionAction
import app.core.ClearSessionUseCase
import app.core.ResetUserUseCase
import app.core.CrashlyticsUserIdSetter
import app.core.CrashlyticsUserIdSetterImpl
import app.core.CurrentUserSupplier
import app.core.CurrentUserSupplierImpl
import app.core.FetchUserAction
import app.core.FetchUserUseCase
import app.core.GetUserOrFetchAction
import app.core.GetOrFetchUserUseCase
import app.core.GuestUserCheck
import app.core.GuestUserCheckImpl
import app.core.LoggedInSupplier
import app.core.LoggedInSupplierImpl
import app.core.RegisterPushTokenAction
import app.core.RegisterPushTokenUseCase
import app.core.ProofSubmitter
import app.core.StringConsumer
import app.core.UserRefreshAction
import app.core.UserRefresher
import app.core.UserSupplier
import app.core.CategoriesSupplier
import org.koin.dsl.module
import app.repository.SessionRepository

val authModule = module {
    // The bound method reference uses the repository fetched when this factory runs, so later
    // calls on the supplier reach that same instance.
    factory<UserSupplier> { UserSupplier(get<SessionRepository>()::getCurrentSession) }
    factory<ResetUserUseCase> {
        val sessionRepository = get<SessionRepository>()
        object : ResetUserUseCase {
            // Passes userId unchanged to setUserSession and returns its result.
            override fun invoke(userId: String) = sessionRepository.setUserSession(userId)
        }
    }
    factory<ProofSubmitter> {
        val sessionRepository = get<SessionRepository>()
        object : ProofSubmitter {
            // The three strings reach saveSession in the order they arrive.
            override fun invoke(p1: String, p2: String, p3: String) = sessionRepository.saveSession(p1, p2, p3)
        }
    }
    factory<StringConsumer> { StringConsumer(get<SessionRepository>()::deleteSession) }
    factory<CategoriesSupplier> {
        val sessionRepository = get<SessionRepository>()
        object : CategoriesSupplier {
            override fun invoke() = sessionRepository.getSession()
        }
    }

    // Each get() resolves by the type of the parameter in that position, so each of those types
    // needs its own registered definition.
    factory<FetchUserUseCase> { FetchUserAction(get(), get()) }

    factory<GetOrFetchUserUseCase> { GetUserOrFetchAction(get(), get()) }

    factory<RegisterPushTokenUseCase> { RegisterPushTokenAction(get(), get(), get(), get()) }

    factory<CrashlyticsUserIdSetter> { CrashlyticsUserIdSetterImpl(get()) }
    factory<UserRefreshAction> { UserRefresher(get(), get()) }
    // Takes no dependencies, so it needs no other binding.
    factory<GuestUserCheck> { GuestUserCheckImpl() }
    factory<ClearSessionUseCase> { ClearSessionAction(get(), get(), get(), get()) }

    factory<LoggedInSupplier> { LoggedInSupplierImpl(get()) }

    // Registered a second time for the same type
    factory<CategoriesSupplier> {
        val sessionRepository = get<SessionRepository>()
        object : CategoriesSupplier {
            override fun invoke() = sessionRepository.getSession()
        }
    }
    factory<CurrentUserSupplier> { CurrentUserSupplierImpl(get()) }
}
