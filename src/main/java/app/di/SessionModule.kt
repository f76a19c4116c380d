package app.di

import app.core.ProofExitReminderScheduler
import app.core.ScheduleTripExitDateNotificationUseCase
import app.repository.ProofRepository
import app.repository.TaskQueue
import org.koin.dsl.module

object SessionModule {

    val module = module {
        // This is registered under the use-case interface, so requesting
        // ProofExitReminderScheduler by its own type does not resolve.
        factory<ScheduleTripExitDateNotificationUseCase>{
            ProofExitReminderScheduler(
                    notificationRepository = get<TaskQueue>(),
                    proofRepository = get<ProofRepository>()
            )
        }
    }
}
