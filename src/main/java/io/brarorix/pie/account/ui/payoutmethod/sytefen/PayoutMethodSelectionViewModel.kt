/*
 * Drives a payout method selection screen: each public method starts a named action that calls
 * injected suppliers, then either reduces the shared PayoutMethodSelectionViewState through
 * reducer extension functions or dispatches one-off PayoutMethodSelectionState events. onStart
 * loads the user, currencies and countries into the state. The credit card path needs a selected
 * currency and ends in a Stripe configuration event. The PayPal path links an account from an auth
 * code and stores the returned payout method. PayPal failures become PayPalError events, and the
 * default error handler override turns other failures into Error events.
 */
package io.brarorix.pie.account.ui.payoutmethod.sytefen

import androidx.lifecycle.SavedStateHandle
import io.brarorix.pie.common.domain.model.Currency
import app.mvi.MviViewModel
import org.koin.core.component.inject
import reducer.clearPayoutMethod
import reducer.selectCurrency
import reducer.updateSelection
import reducer.withLoadedData
import reducer.withPayoutMethod
import app.core.CountriesSupplier
import app.core.CurrencyByCodeFetcher
import app.core.CurrencyListSupplier
import app.core.PayPalLinker
import app.core.RefundOption
import app.core.StripeConfigFetcher
import app.core.UserSupplier

class PayoutMethodSelectionViewModel(
    savedStateHandle: SavedStateHandle
) : MviViewModel<PayoutMethodSelectionViewState, PayoutMethodSelectionState>(
    savedStateHandle = savedStateHandle,
    initialState = PayoutMethodSelectionViewState()
) {

    /**
     * Koin's inject() resolves each dependency lazily, on first use.
     */
    private val accountRepository : UserSupplier by inject()
    private val payoutMethods : CurrencyListSupplier by inject()
    private val currencyLookup : CurrencyByCodeFetcher by inject()
    private val payoutUseCase : PayPalLinker by inject()

    private val payoutMethodLookup : CountriesSupplier by inject()
    private val stripeLookup : StripeConfigFetcher by inject()

    fun onAddCreditCardSelected() {

        // If no currency with a code is selected, nothing is launched and the tap does nothing.
        currentState.selectedCurrency?.code?.let { payoutMethod ->
            launchAction("addCreditCard") {
               
                // Progress covers only the config fetch, and it is cleared before the
                // configuration event is sent.
                dispatchEvent(PayoutMethodSelectionState.InProgress(true))
                val config = stripeLookup(RefundOption.CurrencyRefundMethod(payoutMethod))
                dispatchEvent(PayoutMethodSelectionState.InProgress(false))

                dispatchEvent(PayoutMethodSelectionState.StripeConfiguration(config))
            }
        }

    }

    fun onCurrencySelected(currency: Currency) {
        launchAction("currencySelected") {
            dispatchReduce {
                selectCurrency(currency)
            }
        }
    }

    fun onPayPalAuthCodeReceived(
        authCode: String,
        currencyCode: String
    ) {
        // The catching variant reports linking failures as PayPalError instead of the generic
        // Error event.
        launchActionCatching(
            actionName = "addPayPalAccount" ,
            onException = { throwable, _ ->
                dispatchEvent(PayoutMethodSelectionState.PayPalError(throwable))
            }
        ) {
            dispatchEvent(PayoutMethodSelectionState.InProgress(true))
            val user = payoutUseCase(authCode, currencyCode)
            // The linked user's payable account is stored before progress is turned off.
            dispatchReduce {
                withPayoutMethod(user.payableAccount)
            }
            dispatchEvent(PayoutMethodSelectionState.InProgress(false))
        }
    }

    fun onPayoutMethodChangeClick() {
        launchAction(actionName = "clearPayoutMethod") {
            dispatchReduce {
                clearPayoutMethod()
            }
        }
    }

    override suspend fun defaultErrorHandler(
        throwable: Throwable,
        reduce: suspend (PayoutMethodSelectionViewState.() -> PayoutMethodSelectionViewState) -> Unit
    ) {
        dispatchEvent(PayoutMethodSelectionState.Error(throwable))
    }

    override fun isIdle(viewState: PayoutMethodSelectionViewState): Boolean {
        // Reads currentState rather than the passed viewState, so the screen counts as idle once
        // currencies are loaded.
        return currentState.currencies.isNotEmpty()
    }

    fun onStart() {
        launchAction("getData") {
            val user = accountRepository()

            // Null when there is no user or no currency code, and in that case no lookup runs.
            val paymentCurrency = user?.currencyCode?.let { currencyLookup(it)}
            // Decides between a full load and a selection-only update; currencies and countries
            // are still fetched either way.
            val shouldLoadCurrencies =  currentState.currencies.isEmpty()

            val currencies = payoutMethods()
            val countries = payoutMethodLookup()
            dispatchReduce {
                if (shouldLoadCurrencies) {
                    withLoadedData(
                        currencies = currencies,
                        stripeConfig = countries,
                        paymentCurrency = paymentCurrency,
                        payoutMethod = user?.payableAccount
                    )
                } else {
                    //currencies are already loaded, so only the selected currency and the payout method are updated
                    val selectCurrency = if (user?.payableAccount?.payoutMethod != null) {
                        // If the user already has a payout method, their own currency replaces the
                        // current selection.
                        paymentCurrency
                    } else {
                        // The qualified this reads the view model's state, not the reducer
                        // receiver's.
                        this@PayoutMethodSelectionViewModel.currentState.selectedCurrency
                    }
                   updateSelection(selectCurrency, user?.payableAccount)
                }
            }
        }
    }
}
