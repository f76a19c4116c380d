/*
 * Returns the repository's countries with airports, and calls the fetch use case only when that
 * list is empty, returning the fetched list as it comes.
 */
package app.core

import app.proof.CountryWithAirports
import app.repository.AirportRepository

class AirportListSupplierImpl(
    private val airportRepository: AirportRepository,
    private val fetchCountriesWithAirportsUseCase: FetchCountriesWithAirportsUseCase,
) : AirportListSupplier {
    override fun invoke(): List<CountryWithAirports> {
        val allAirports = airportRepository.getCountries()
        return allAirports.ifEmpty {
            fetchCountriesWithAirportsUseCase.invoke()
        }
    }
}
