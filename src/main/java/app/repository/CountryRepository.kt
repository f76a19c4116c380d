/*
 * Declares country lookups by numeric id or by code, plus two country list queries.
 */
package app.repository

import app.model2.Country

interface CountryRepository {
    fun getCountryById(id: Int): Country?

    fun findCountryByCountryCode(iso3: String): Country?

    fun getCountriesSupportingProperties(): List<Country>

    fun getAllCountries(): List<Country>
}
