/*
 * Serves currencies from a local DAO and keeps the server's probable user currency in a second
 * DAO. getSupportedCurrencies fetches the API response, stores its currencies, then stores the
 * probable currency code when the response has one. The other methods read only what was stored.
 */
package app.data

import app.api.ApiService
import app.data.dao.CurrencyDao
import app.data.dao.ProbableUserCurrencyDao
import app.model2.CurrencyCode
import app.repository.CurrencyRepository as ICurrencyRepository
import conversion.toCurrencies
import io.brarorix.pie.common.domain.model.Currency
import rr.toCurrency
import rr.toCurrencyCode
import rr.toCurrencyEntity
import rr.toProbableUserCurrencyEntity
class CurrencyRepository (
    private val pieApi: ApiService,
    private val currencyDao: CurrencyDao,
    private val probableUserCurrencyDao: ProbableUserCurrencyDao)
    : ICurrencyRepository {
    override fun getAllCurrencies(): List<Currency> {
        return currencyDao.getAll().map { it.toCurrency() }
    }

    override fun getSupportedCurrencies(): List<Currency> {
        val response = pieApi.listCurrencies()
        val currencies = response.toCurrencies()
        currencyDao.insertAll(currencies.map { it.toCurrencyEntity() })

        // A null probable currency gives an empty list, so insert is still called, with no
        // entities, rather than skipped.
        val probableUserCurrency = response.probableUserCurrency
            ?.let { listOf(CurrencyCode(it)) }
            ?: listOf()
        probableUserCurrencyDao.insert(probableUserCurrency.map { it.code.toProbableUserCurrencyEntity() })

        return currencies
    }

    override fun getConversionRates(): List<CurrencyCode> {
        // Gives the stored probable user currency codes, each wrapped as a CurrencyCode.
        return probableUserCurrencyDao.getAll().map { it.toCurrencyCode()}
    }

    override fun findCurrencyByCode(code: String): Currency? {
        // findByCode yields a list; only its first entry is used, and an empty list gives null.
        return currencyDao.findByCode(code).firstOrNull()?.toCurrency()

    }
}
