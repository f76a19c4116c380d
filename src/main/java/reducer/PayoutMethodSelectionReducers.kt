/*
 * Payout method selection screen state transitions: each function builds a new state through copy
 * with the named fields replaced and the rest kept, so callers must keep the returned value.
 */
package reducer

import app.account.PayableAccount
import app.model2.CurrencyCode
import io.brarorix.pie.account.ui.payoutmethod.sytefen.PayoutMethodSelectionViewState
import io.brarorix.pie.common.domain.model.Currency

/**
 * The payout method selection screen's state changes.
 */
fun PayoutMethodSelectionViewState.selectCurrency(currency: Currency) = copy(selectedCurrency = currency)

/**
 * Passing null gives the same state as clearPayoutMethod.
 */
fun PayoutMethodSelectionViewState.withPayoutMethod(payableAccount: PayableAccount?) = copy(payableAccount = payableAccount)

fun PayoutMethodSelectionViewState.clearPayoutMethod() = copy(payableAccount = null)

/**
 * [stripeConfig] holds the currency codes likely for the user (listed first in the picker).
 */
fun PayoutMethodSelectionViewState.withLoadedData(
    currencies: List<Currency>,
    stripeConfig: List<CurrencyCode>,
    paymentCurrency: Currency?,
    payoutMethod: PayableAccount?,
) = copy(
    currencies = currencies,
    probableCurrenciesCodes = stripeConfig,
    selectedCurrency = paymentCurrency,
    payableAccount = payoutMethod,
)

/**
 * A null argument clears that field instead of keeping its old value.
 */
fun PayoutMethodSelectionViewState.updateSelection(selectedCurrency: Currency?, payableAccount: PayableAccount?) =
    copy(selectedCurrency = selectedCurrency, payableAccount = payableAccount)
