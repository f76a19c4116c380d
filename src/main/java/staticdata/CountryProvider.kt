/*
 * Declares access to the country list and a list of country name strings.
 */
package staticdata

import app.model2.Country

interface CountryProvider {
  fun getCountries(): List<Country>
  fun getCountryNames(): List<String>
}
