/*
 * Maps currency responses to Currency models, skipping null list items. A missing list, or a null
 * or blank name or code, goes to throwInvalidField.
 */
package conversion

import api.mapping.throwInvalidField
import api.response.CurrenciesResponse
import api.response.CurrencyResponse
import io.brarorix.pie.common.domain.model.Currency
import payment.PaymentMethod

fun CurrenciesResponse.toCurrencies(): List<Currency> {
    return (currencies ?: throwInvalidField("currencies", currencies)).mapNotNull {
        it?.toCurrency()
    }
}

fun CurrencyResponse.toCurrency(): Currency {
    val name = name?.takeIf { it.isNotBlank() } ?: throwInvalidField("name", name)
    val code = code?.takeIf { it.isNotBlank() } ?: throwInvalidField("code", code)
    // Null service names are skipped, null results from fromServiceName are dropped by
    // filterNotNull below, and toSet merges duplicate methods.
    val availablePayoutMethods = buildList {
        availablePayoutServices?.forEach {
            if (it != null) {
                add(PaymentMethod.fromServiceName(it))
            }
        }
    }
    return Currency(
        name = name,
        code = code,
        availablePayoutMethods = availablePayoutMethods.filterNotNull().toSet(),
    )
}
