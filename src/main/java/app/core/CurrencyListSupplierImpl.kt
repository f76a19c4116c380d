/*
 * Returns the repository's currencies, and falls back to the fetch use case only when that list is
 * empty, returning the fetched list unchanged.
 */
package app.core

import app.repository.CurrencyRepository
import io.brarorix.pie.common.domain.model.Currency

class CurrencyListSupplierImpl(
    private val currencyRepository: CurrencyRepository,
    private val fetchCurrenciesUseCase: FetchCurrenciesUseCase,
) : CurrencyListSupplier {
    override fun invoke(): List<Currency> {
        val allCurrencies = currencyRepository.getAllCurrencies()
        return allCurrencies.ifEmpty {
            fetchCurrenciesUseCase.invoke()
        }
    }
}
