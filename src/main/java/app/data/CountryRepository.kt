/*
 * Serves countries from a local DAO. getCountriesSupportingProperties fetches the API list, stores
 * it with insertAll and returns it, while the ISO3 lookup, the id lookup and the full list read
 * only the stored copy, so they return nothing until countries have been inserted.
 */
package app.data

import app.api.ApiService
import app.data.dao.CountryDao
import app.model2.Country
import app.repository.CountryRepository as ICountryRepository
import conversion.toCountry
import rr.toCountryEntity
import rr.toCountry
class CountryRepository (
                         private val pieApi: ApiService,
                         private val countryDao: CountryDao
) : ICountryRepository {

    /**
     * Gives null when no stored country has this ISO3 code.
     */
    override fun findCountryByCountryCode(iso3: String): Country? {
        return countryDao.findByIso3Code(iso3)?.toCountry()
    }

    override fun getAllCountries(): List<Country> {
        return countryDao.getAll().map { it.toCountry() }
    }

    override fun getCountriesSupportingProperties(): List<Country> {
        // Each API item is converted on its own before the whole list is stored.
        val countries = pieApi.listCountries().map {
            it.toCountry()
        }
        countryDao.insertAll(countries.map { it.toCountryEntity() })
        return countries
    }

    /**
     * Gives null when no stored country has this id.
     */
    override fun getCountryById(id: Int): Country? {
        val countryEntity = countryDao.findById(id)
        return countryEntity?.toCountry()
    }
}
