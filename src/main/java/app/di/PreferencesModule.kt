/*
 * Declares Koin factories for the Garrinia account types, each built fresh on every request around
 * a GarriNiaApi from the container.
 */
package app.di

import app.core.GarriniaAccountCreator
import app.core.GarriniaAccountCreatorImpl
import app.core.GarriniaAccountUseCase
import app.core.GarriniaAccountUseCaseImpl
import app.core.GarriniaAccountsFetcher
import app.core.GarriniaAccountsFetcherImpl
import app.repository.GarriNiaApi
import org.koin.dsl.module

object PreferencesModule {

    /**
     * GarriNiaApi is not declared here, so it must come from another loaded module.
     */
    val module = module {
        // The creator takes the use case declared below; Koin resolves it by type only when the
        // factory runs, so declaration order here does not matter.
        factory<GarriniaAccountCreator> {
            GarriniaAccountCreatorImpl(get<GarriniaAccountUseCase>(),
                    get<GarriNiaApi>())
        }

        factory<GarriniaAccountUseCase> {
            GarriniaAccountUseCaseImpl(get<GarriNiaApi>())
        }

        factory<GarriniaAccountsFetcher> {
            GarriniaAccountsFetcherImpl(get<GarriNiaApi>())
        }
    }
}
