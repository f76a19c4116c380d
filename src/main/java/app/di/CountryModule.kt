package app.di

import app.core.CountryByCodeFetcher
import app.core.CountryByIdLookup
import app.core.CountryByIdLookupImpl
import app.core.CountryListSupplier
import app.core.CountryListSupplierImpl
import app.core.FetchCountriesUseCase
import app.repository.CountryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.dsl.module
import staticdata.CountryProvider
import staticdata.StaticDataProviderImpl

object CountryModule {

    val module = module {
        // One provider for the app, following the country table for the app's lifetime: made at the
        // start, so that it holds the countries before a passport form looks its codes up.
        single<CountryProvider>(createdAtStart = true) { StaticDataProviderImpl(countryDao = get(), coroutineScope = CoroutineScope(SupervisorJob())) }

        factory<FetchCountriesUseCase> {
            // Binds fetchCountries on the repository resolved during this get(); as a factory,
            // every request builds a new use case.
            FetchCountriesUseCase(get<CountryRepository>()::getCountriesSupportingProperties)
        }

        factory<CountryByCodeFetcher> {
            val countryRepository = get<CountryRepository>()
            object : CountryByCodeFetcher {
                override fun invoke(p1: String) = countryRepository.findCountryByCountryCode(p1)
            }
        }

        // Only the interface type is registered, so injecting CountryListSupplierImpl directly
        // does not resolve.
        factory<CountryListSupplier> {
            CountryListSupplierImpl(
                countryRepository = get(),
                fetchCountriesUseCase = get()
            )
        }

        factory<CountryByIdLookup> {
            CountryByIdLookupImpl(
                get<CountryRepository>(),
                get<FetchCountriesUseCase>()
            )
        }
    }
}
