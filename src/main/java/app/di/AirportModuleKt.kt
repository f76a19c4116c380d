/*
 * Koin bindings that build airport lookups on top of an AirportRepository. Each resolution creates
 * fresh instances, and the countries use case is injected into both the list supplier and the IATA
 * fetcher.
 */
package app.di

import app.core.AirportByIataFetcher
import app.core.AirportByIataFetcherImpl
import app.core.AirportListSupplier
import app.core.AirportListSupplierImpl
import app.core.FetchCountriesWithAirportsUseCase
import app.repository.AirportRepository
import org.koin.dsl.module

val airportModule = module {

    factory<FetchCountriesWithAirportsUseCase> {
        val airportRepository: AirportRepository = get()
        // Passes a bound method reference, so the use case calls getAirports on this resolved
        // repository without holding the repository itself.
        FetchCountriesWithAirportsUseCase(airportRepository::getAirports)
    }

    factory<AirportListSupplier> {
        AirportListSupplierImpl(get<AirportRepository>(), get<FetchCountriesWithAirportsUseCase>())
    }

    factory<AirportByIataFetcher> {
        AirportByIataFetcherImpl(get<AirportRepository>(), get<FetchCountriesWithAirportsUseCase>())
    }
}
