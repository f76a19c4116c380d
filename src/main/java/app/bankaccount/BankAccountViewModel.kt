/*
 * Turns a chosen currency and optional request details into payout actions, which the base view
 * model hands to a PayoutViewModel; the results are reduced into BankAccountViewState. Each
 * request is keyed by the currency's code.
 */
package app.bankaccount

import androidx.lifecycle.SavedStateHandle
import app.payout3.PayoutAction
import app.payout3.PayoutResult
import app.payout3.PayoutViewModel
import app.viewstate.BaseViewModel
import io.brarorix.pie.common.domain.model.Currency
import payout3.FormFieldCache
import garrinia.GarriniaRequest
import garrinia.GarriniaRequestDetails

internal class BankAccountViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<PayoutAction, PayoutResult, BankAccountViewState>(
    savedStateHandle,
    actionProcessor = PayoutViewModel(),
    initialState = BankAccountViewState.initial()
) {
    val events = FormFieldCache()

    fun saveCurrency(currency: Currency?, details: GarriniaRequestDetails?) {
        // A null currency dispatches nothing; otherwise a form refresh is requested with the given
        // details.
        currency?.let { dispatch(PayoutAction.RefreshFormAction(GarriniaRequest(currency.code, details), currency)) }
    }

    // Only loads the form when no payout options are present yet
    fun saveCurrencyIfNoOptions(currency: Currency) {
        // payoutOptions is null from the initial state until a RefreshFormResult fills it.
        if (state.payoutOptions == null) {
            dispatch(PayoutAction.RefreshFormAction(GarriniaRequest(currency.code, null), currency))
        }
    }

    fun refreshCurrency(currency: Currency?, details: GarriniaRequestDetails?) {
        // Sends a save action, not a form refresh, carrying only the code and details.
        currency?.let { dispatch(PayoutAction.SaveDataAction(GarriniaRequest(currency.code, details))) }
    }

}
