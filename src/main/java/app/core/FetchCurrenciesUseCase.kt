/*
 * Function type with no arguments that returns a list of Currency values.
 */
package app.core

import io.brarorix.pie.common.domain.model.Currency

fun interface FetchCurrenciesUseCase : () -> List<Currency>
