/*
 * Keeps in-memory country lists in step with the country table. Construction starts a collection
 * on the IO dispatcher, and each emitted list replaces both cached lists. Until the first
 * emission, both getters return empty lists.
 */
package staticdata

import app.data.dao.CountryDao
import app.model2.Country
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rr.toCountry
import model.CountryEntity

class StaticDataProviderImpl(
  countryDao: CountryDao,
  coroutineScope: CoroutineScope
) : CountryProvider {
  private var countries: List<Country> = emptyList()
  override fun getCountries(): List<Country> = countries
  
  private var countryNames: List<String> = emptyList()
  override fun getCountryNames(): List<String> = countryNames
  
  init {
    coroutineScope.launch(Dispatchers.IO) {
      countryDao.observeAll().collect {
        updateCountries(it)
      }
    }
  }
  
  private fun updateCountries(list: List<CountryEntity>) {
    countries = list.map { it.toCountry() }
    countryNames = list.map { it.iso3Code }
  }
}
