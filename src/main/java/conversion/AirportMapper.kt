package conversion

import api.mapping.requireValue
import api.response.AirportItemResponse
import api.response.AirportsResponse
import app.proof.Airport
import app.proof.Country
import app.proof.CountryWithAirports
import country.airport.CountryWithAirport
import country.airport.groupByCountry

fun AirportsResponse.toAirports(): List<CountryWithAirports> {
    // The fallback block returns from toAirports, so a missing airports list gives an empty list.
    return requireValue(airports, "airports") {
        return emptyList()
    }.mapNotNull {
        it?.toAirport()
    }.groupByCountry()
}

/**
 * Any missing field drops the whole airport. Each fallback returns null from here, and mapNotNull
 * then skips the item.
 */
private fun AirportItemResponse.toAirport(): CountryWithAirport? {
    return CountryWithAirport(
        country = Country(
            name = requireValue(countryName, "country_name") {
                return null
            },
            code = requireValue(countryAlpha2, "country_alpha2") {
                return null
            }
        ),
        airport = Airport(
            iata = requireValue(iata, "iata") {
                return null
            },
            name = requireValue(name, "name") {
                return null
            },
            latitude = requireValue(latitude, "latitude") {
                return null
            },
            longitude = requireValue(longitude, "longitude") {
                return null
            },
        ),
    )
}
