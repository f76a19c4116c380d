/*
 * Returns all countries from the repository, or the fetch use case's result only when the
 * repository list is empty.
 */
package app.core

import app.model2.Country
import app.repository.CountryRepository

class CountryListSupplierImpl(
    private val countryRepository: CountryRepository,
    private val fetchCountriesUseCase: FetchCountriesUseCase,
) : CountryListSupplier {
    override fun invoke(): List<Country> {
        val allCountries = countryRepository.getAllCountries()
        return allCountries.ifEmpty {
            fetchCountriesUseCase.invoke()
        }
    }
}
