package app.data

import app.api.ApiService
import app.data.dao.CurrencyDao
import app.data.dao.ProbableUserCurrencyDao
import app.model2.CurrencyCode
import app.repository.ICurrencyRepository
import conversion.CurrencyMapper
import io.brarorix.pie.common.domain.model.Currency
import mapping.toCurrency
import mapping.toCurrencyCode
import mapping.toCurrencyEntity
import mapping.toUserCurrencyEntity

class CurrencyRepository (
    private val pieApi: ApiService,
    private val currencyDao: CurrencyDao,
    private val probableUserCurrencyDao: ProbableUserCurrencyDao)
    : ICurrencyRepository {
    override fun getCurrencies(): List<Currency> {
        return currencyDao.getAll().map { it.toCurrency() }
    }

    override fun getSupportedCurrencies(): List<Currency> {
        val response = pieApi.listCurrencies()
        val currencies = CurrencyMapper.toCurrencies(response)
        currencyDao.insertAll(currencies.map { it.toCurrencyEntity() })

        // A missing probable currency becomes an empty list, so nothing is inserted for it.
        val probableUserCurrency = response.probableUserCurrency
            ?.let { listOf(CurrencyCode(it)) }
            ?: listOf()
        probableUserCurrencyDao.insertAll(probableUserCurrency.map { it.toUserCurrencyEntity() })

        return currencies
    }

    /**
     * Returns only cached probable user currencies, which getSupportedCurrencies stores.
     */
    override fun getCurrencyRates(): List<CurrencyCode> {
        return probableUserCurrencyDao.getAll().map { it.toCurrencyCode()}
    }

    override fun findCurrencyByCode(code: String): Currency? {
        // The DAO may return several rows; the first is used, and null is returned when none
        // match.
        return currencyDao.findByCode(code).firstOrNull()?.toCurrency()

    }
}
