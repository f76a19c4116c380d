/*
 * Finds a country by id in the repository; if it is absent, fetches all countries and returns the
 * first one with that id, or null if none matches.
 */
package app.core

import app.model2.Country
import app.repository.CountryRepository

class CountryByIdLookupImpl(
    private val countryRepository: CountryRepository,
    private val fetchCountriesUseCase: FetchCountriesUseCase,
) : CountryByIdLookup {
    fun findCountryById(countryId: Int): Country? {
        return countryRepository.getCountryById(countryId) ?: run {
            fetchCountriesUseCase.invoke().find { it.id == countryId }
        }
    }

    /**
     * Delegates to findCountryById, so both entry points give the same result.
     */
    override fun invoke(countryId: Int): Country? = findCountryById(countryId)
}
