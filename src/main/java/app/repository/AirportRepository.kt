/*
 * Declares lists of countries with their airports, and an airport lookup by IATA code.
 */
package app.repository

import app.proof.Airport
import app.proof.CountryWithAirports

interface AirportRepository {
    fun getCountries(): List<CountryWithAirports>

    fun getAirports(): List<CountryWithAirports>

    fun findAirportByIata(iata: String): Airport?
}
