/*
 * Converts currencies between stored and domain forms, with payout methods stored as a list of
 * enum names.
 */
package rr

import io.brarorix.pie.common.domain.model.Currency
import model.CurrencyEntity
import payment.PaymentMethod

/**
 * PaymentMethod.valueOf throws IllegalArgumentException on any stored name that is not an enum
 * constant. The toSet call collapses duplicate names into one method.
 */
fun CurrencyEntity.toCurrency() = io.brarorix.pie.common.domain.model.Currency(
    code = code,
    name = name,
    availablePayoutMethods = availablePayoutMethods.map { PaymentMethod.valueOf(it) }.toSet(),
)

fun Currency.toCurrencyEntity() = CurrencyEntity(
    id = 0L,
    code = code,
    name = name,
    availablePayoutMethods = this.availablePayoutMethods.map { it.name },
)
