package app.di

import app.core.ClearSessionAction
import app.core.ClearSessionUseCase
import domain.ConfirmUserEmail
import app.core.CrashlyticsUserIdSetter
import app.core.CrashlyticsUserIdSetterImpl
import app.core.CurrentUserSupplier
import app.core.CurrentUserSupplierImpl
import app.core.FetchUserAction
import app.core.FetchUserUseCase
import app.core.GetUserOrFetchAction
import domain.GetUserUseCase
import app.core.GuestUserCheck
import app.core.GuestUserCheckImpl
import app.core.LoggedInSupplier
import app.core.LoggedInSupplierImpl
import app.core.RegisterPushTokenAction
import app.core.RegisterPushTokenUseCase
import domain.ResetPassword
import domain.SendResetPasswordLink
import app.core.UserRefreshAction
import app.core.UserRefresher
import app.core.UserSupplier
import domain.UserUpdatedEventsSupplier
import org.koin.dsl.module
import app.repository.SessionRepository

/**
 * Every binding is a factory, so each injection builds a new instance. SessionRepository must be
 * declared in another loaded module, or resolving these definitions fails.
 */
val authModule = module {
    // The bound method reference captures the SessionRepository resolved when this factory runs.
    factory<UserSupplier> { UserSupplier(get<SessionRepository>()::getUser) }
    factory<ConfirmUserEmail> { ConfirmUserEmail(get<SessionRepository>()::confirmUserEmail) }
    factory<ResetPassword> { ResetPassword(get<SessionRepository>()::resetPassword) }
    factory<SendResetPasswordLink> { SendResetPasswordLink(get<SessionRepository>()::sendResetPasswordLink) }
    factory<UserUpdatedEventsSupplier> { UserUpdatedEventsSupplier(get<SessionRepository>()::getUserUpdatedEvents) }

    // Each get() resolves by the constructor parameter type at its position, so reordering
    // constructor parameters changes which dependency lands where.
    factory<FetchUserUseCase> { FetchUserAction(get(), get()) }

    factory<GetUserUseCase> { GetUserOrFetchAction(get(), get()) }

    factory<RegisterPushTokenUseCase> { RegisterPushTokenAction(get(), get(), get(), get()) }

    factory<CrashlyticsUserIdSetter> { CrashlyticsUserIdSetterImpl(get()) }
    factory<UserRefresher> { UserRefreshAction(get(), get()) }
    factory<GuestUserCheck> { GuestUserCheckImpl() }
    factory<ClearSessionUseCase> { ClearSessionAction(get(), get(), get(), get()) }

    factory<LoggedInSupplier> { LoggedInSupplierImpl(get()) }

    // Registered a second time for the same type
    factory<UserUpdatedEventsSupplier> { UserUpdatedEventsSupplier(get<SessionRepository>()::getUserUpdatedEvents) }
    factory<CurrentUserSupplier> { CurrentUserSupplierImpl(get()) }
}
