/*
 * Collapses country/airport pairs into one entry per country listing its airports, in first-seen
 * country order.
 */
package country.airport

import app.proof.CountryWithAirports

fun List<CountryWithAirport>.groupByCountry(): List<CountryWithAirports> {
    return groupBy { it.country }.toList()
        .map { (country, airports) -> CountryWithAirports(country, airports.map { it.airport }) }
}
