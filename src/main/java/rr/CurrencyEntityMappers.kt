/*
 * Converts stored probable user currency rows to CurrencyCode by wrapping the raw code, and wraps
 * a bare code string back into a row.
 */
package rr

import app.model2.CurrencyCode
import model.ProbableUserCurrencyEntity

internal fun ProbableUserCurrencyEntity.toCurrencyCode() = CurrencyCode(code)

internal fun String.toProbableUserCurrencyEntity() =
    ProbableUserCurrencyEntity(id = 0L, code = this)
