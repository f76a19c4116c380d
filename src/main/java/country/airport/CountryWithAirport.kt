/*
 * Pairs one country with one of its airports, the input that groupByCountry collapses.
 */
package country.airport

import app.proof.Airport
import app.proof.Country

data class CountryWithAirport(
    val country: Country,
    val airport: Airport
)
