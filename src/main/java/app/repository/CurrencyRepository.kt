/*
 * Declares currency lookup by code, two currency lists, and conversion rates typed as
 * CurrencyCode.
 */
package app.repository

import app.model2.CurrencyCode
import io.brarorix.pie.common.domain.model.Currency

interface CurrencyRepository {
    fun findCurrencyByCode(code: String): Currency?

    fun getAllCurrencies(): List<Currency>

    fun getSupportedCurrencies(): List<Currency>

    fun getConversionRates(): List<CurrencyCode>
}
