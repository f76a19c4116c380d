package conversion

import api.mapping.throwInvalidField
import api.response.CurrenciesResponse
import api.response.CurrencyResponse
import io.brarorix.pie.common.domain.model.Currency
import payment.PaymentMethod

fun CurrenciesResponse.toCurrencies(): List<Currency> {
    return currencies.throwInvalidField("currencies").mapNotNull {
        it?.toCurrency()
    }
}

fun CurrencyResponse.toCurrency(): Currency {
    val name = name.throwInvalidField("name") { it.isNotBlank() }
    val code = code.throwInvalidField("code") { it.isNotBlank() }
    // Null entries are skipped here. Lookups that yield null are removed by filterNotNull below,
    // and toSet collapses duplicates.
    val availablePayoutMethods = buildList {
        availablePayoutServices?.forEach {
            if (it != null) {
                add(PaymentMethod.getByServiceName(it))
            }
        }
    }
    return Currency(
        name = name,
        code = code,
        availablePayoutMethods = availablePayoutMethods.filterNotNull().toSet(),
    )
}
