/*
 * Binds the passport submission, address update and static data loading interfaces to their
 * implementations in Koin, as factories, so each lookup builds a new instance with constructor
 * dependencies resolved from the container.
 */
package app.di

import app.core.AddressUpdater
import app.core.AddressUpdaterImpl
import app.core.SubmitPassportAction
import app.core.SubmitPassportUseCase
import android.content.Context
import org.koin.dsl.module
import staticdata.Loader
import staticdata.StaticDataWorkScheduler

object DataModule {
    val module = module {
        factory<SubmitPassportUseCase> {
            SubmitPassportAction(
                get(),
                get(),
                get(),
            )
        }
        factory<AddressUpdater> {
            AddressUpdaterImpl(
                get(),
                get(),
            )
        }
        // Queues the static data loads (StaticDataLoadWorker) through WorkManager.
        factory<Loader> {
            // The explicit type argument makes Koin resolve a Context for the scheduler.
            StaticDataWorkScheduler(get<Context>())
        }
    }
}
