/*
 * Looks the airport up in the repository first. On a miss it runs the countries-with-airports
 * fetch once, then queries the repository again and returns that second answer, which may still be
 * null.
 */
package app.core

import app.proof.Airport
import app.repository.AirportRepository

class AirportByIataFetcherImpl(
    private val airportRepository: AirportRepository, 
    private val fetchCountriesWithAirportsUseCase: FetchCountriesWithAirportsUseCase) : AirportByIataFetcher {

    override operator fun invoke(iata: String): Airport? {
        return airportRepository.findAirportByIata(iata)?.let { it } ?: run {
            fetchCountriesWithAirportsUseCase()
            // Get again
            airportRepository.findAirportByIata(iata)?.let { it }
        }
    }
}
