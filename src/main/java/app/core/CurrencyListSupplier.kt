/*
 * Function type with no arguments that returns a list of Currency.
 */
package app.core

import io.brarorix.pie.common.domain.model.Currency

fun interface CurrencyListSupplier : () -> List<Currency>
