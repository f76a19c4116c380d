/*
 * Converts an airports API response into airports grouped by country. Each entry must supply every
 * country and airport field; an entry missing any of them is dropped instead of failing the whole
 * list. The entries that remain go to groupByCountry.
 */
package conversion

import api.mapping.requireValue
import api.response.AirportResponse
import api.response.AirportsWrapperResponse
import app.proof.Airport
import app.proof.Country
import app.proof.CountryWithAirports
import country.airport.CountryWithAirport
import country.airport.groupByCountry

fun AirportsWrapperResponse.toAirports(): List<CountryWithAirports> {
    // The return inside run exits toAirports itself, so a null airports list gives an empty
    // result.
    return (requireValue(airports, "airports", this) ?: run {
        return emptyList()
    }).mapNotNull {
        it?.toAirport()
    }.groupByCountry()
}

private fun AirportResponse.toAirport(): CountryWithAirport? {
    // Each return null exits toAirport at the first field for which requireValue gives null, so no
    // partial Country or Airport is built.
    return CountryWithAirport(
        country = Country(
            name = requireValue(countryName, "country_name", this) ?: run {
                return null
            },
            alpha2Code = requireValue(countryAlpha2, "country_alpha2", this) ?: run {
                return null
            }
        ),
        airport = Airport(
            iata = requireValue(iata, "iata", this) ?: run {
                return null
            },
            name = requireValue(name, "name", this) ?: run {
                return null
            },
            latitude = requireValue(latitude, "latitude", this) ?: run {
                return null
            },
            longitude = requireValue(longitude, "longitude", this) ?: run {
                return null
            },
        ),
    )
}
