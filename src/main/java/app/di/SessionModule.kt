/*
 * Wires session services into Koin. The access-token and device-info providers are singletons
 * shared for the container's lifetime. The callback, version provider, error describer and
 * trip-exit scheduler are rebuilt on each request.
 */
package app.di

import app.core.ProofExitReminderScheduler
import app.core.ScheduleTripExitDateNotificationUseCase
import app.repository.ProofRepository
import app.repository.TaskQueue
import org.koin.dsl.module
import app.session.AuthTokenProvider
import app.session.DeviceInfoProvider
import app.session.ErrorMessageParser
import app.ui.support.ErrorDescriber
import app.ui.support.AppVersionProvider
import app.ui.support.VersionProvider
import app.ui.support.ActionCallback
import app.core.ClearSessionUseCase
import notification.Notifier
import auth.AccessTokenProvider

object SessionModule {

    val module = module {
        single<AccessTokenProvider> { AuthTokenProvider(get(), get()) }
        // Logs the user out: the session is cleared and the app restarts into onboarding.
        factory { ActionCallback { get<ClearSessionUseCase>()(); get<Notifier>().showNotice() } }
        // The bound type is written with its deviceinfo package because the imported
        // DeviceInfoProvider is the app.session class used as the implementation.
        single<deviceinfo.DeviceInfoProvider> { DeviceInfoProvider(get(), get()) }
        factory<VersionProvider> { AppVersionProvider() }
        factory<ErrorDescriber> { ErrorMessageParser() }
        factory<ScheduleTripExitDateNotificationUseCase>{
            ProofExitReminderScheduler(
                    notificationRepository = get<TaskQueue>(),
                    proofRepository = get<ProofRepository>()
            )
        }
    }
}
