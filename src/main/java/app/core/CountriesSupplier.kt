/*
 * Declares a no-argument callable that yields a list of CurrencyCode values.
 */
package app.core

import app.model2.CurrencyCode

interface CountriesSupplier : Function0<List<CurrencyCode>> {
  override fun invoke(): List<CurrencyCode>
}
