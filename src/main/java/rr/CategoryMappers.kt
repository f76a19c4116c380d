/*
 * Converts airports between flat stored rows, where each row carries its own country code and
 * name, and the domain shape of countries that hold airport lists. Writing flattens each country
 * group into one country-airport pair per airport and then turns each pair into an entity. Reading
 * reverses this: each row becomes a pair, and groupByCountry regroups the pairs.
 */
package rr

import app.proof.Airport
import app.proof.Country
import app.proof.CountryWithAirports
import country.airport.CountryWithAirport
import country.airport.groupByCountry
import model.AirportEntity

fun AirportEntity.toAirport(): Airport = Airport(iata, name, latitude, longitude)

fun List<CountryWithAirports>.toAirportEntities(): List<AirportEntity> = this
    .flatMap { it.toCountryWithAirportList() }
    .map { it.toAirportEntity() }

/**
 * Every entity built here gets id 0. The country fields are copied onto each airport row, so a
 * country with three airports yields three rows that all repeat its code and name.
 */
private fun CountryWithAirport.toAirportEntity() = AirportEntity(
    id = 0,
    name = airport.name,
    iata = airport.iata,
    countryAlpha2Code = country.alpha2Code,
    countryName = country.name,
    latitude = airport.latitude,
    longitude = airport.longitude,
)

fun List<AirportEntity>.toCountriesWithAirports(): List<CountryWithAirports> = this
    .map { it.toCountryWithAirport() }
    .groupByCountry()

private fun AirportEntity.toCountryWithAirport() = CountryWithAirport(
    country = Country(
        alpha2Code = countryAlpha2Code,
        name = countryName
    ),
    airport = toAirport(),
)

/**
 * A country with an empty airport list yields no pairs. It therefore leaves no row behind and
 * cannot reappear when the rows are read and regrouped.
 */
private fun CountryWithAirports.toCountryWithAirportList(): List<CountryWithAirport> = airports.map {
    CountryWithAirport(
        country = country,
        airport = it,
    )
}
