package app.data

import app.api.ApiService
import app.data.dao.AirportDao
import app.proof.Airport
import app.proof.CountryWithAirports
import app.repository.IAirportRepository
import conversion.AirportMapper
import mapping.toAirport
import mapping.toAirportEntities
import mapping.toCountriesWithAirports

class AirportRepository (private val pieApi: ApiService,
                         private val airportDao: AirportDao
) : IAirportRepository {

    /**
     * Reads only the local cache, so this is empty until getAirports has stored data.
     */
    override fun getCountries(): List<CountryWithAirports> {
        return airportDao.getAll().toCountriesWithAirports()
    }

    /**
     * Fetches from the API, overwrites the cache, then returns the fetched list rather than
     * re-reading the database.
     */
    override fun getAirports(): List<CountryWithAirports> {
        val airports = AirportMapper.toAirports(pieApi.listAirports())
        airportDao.insertAll(airports.toAirportEntities())
        return airports
    }

    /**
     * Looks up cached rows only; returns null when no stored airport matches.
     */
    override fun findAirportByIata(iata: String): Airport? {
        return airportDao.findByIata(iata)?.toAirport()
    }
}
