/*
 * Declares a callable that maps a string to a non-null Currency.
 */
package app.core

import io.brarorix.pie.common.domain.model.Currency

interface CurrencyByCodeFetcher : (String) -> Currency {
  override fun invoke(p: String): Currency
}
