/*
 * Serves airport data from a local DAO that the API refreshes. getAirports fetches the remote
 * list, writes it through the DAO and returns it, while getCountries and findAirportByIata read
 * only the stored copy, so they see just what has been inserted.
 */
package app.data

import app.api.ApiService
import app.data.dao.AirportDao
import app.proof.Airport
import app.proof.CountryWithAirports
import app.repository.AirportRepository as IAirportRepository
import conversion.toAirports
import rr.toAirport
import rr.toAirportEntities
import rr.toCountriesWithAirports
class AirportRepository (private val pieApi: ApiService,
                         private val airportDao: AirportDao
) : IAirportRepository {

    override fun getCountries(): List<CountryWithAirports> {
        return airportDao.getAll().toCountriesWithAirports()
    }

    override fun getAirports(): List<CountryWithAirports> {
        val airports = pieApi.listAirports().toAirports()
        // The insert runs before the return, so if storing throws, the caller gets no list.
        airportDao.insert(airports.toAirportEntities())
        return airports
    }

    override fun findAirportByIata(iata: String): Airport? {
        return airportDao.findByIata(iata)?.toAirport()
    }
}
