/*
 * Holds the payout-method selection screen's state and derives which of four selection cases
 * applies from the chosen currency and account. The state goes through an Android Parcel:
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, and each
 * list is preceded by its size. CREATOR exposes the Creator for Parcelable lookup.
 */
package io.brarorix.pie.account.ui.payoutmethod.sytefen

import app.account.PayableAccount
import android.os.Parcel
import android.os.Parcelable
import io.brarorix.pie.common.domain.model.Currency
import app.model2.CurrencyCode
import app.mvi.ViewState

data class PayoutMethodSelectionViewState(
    val selectedCurrency: Currency? = null,
    val payableAccount: PayableAccount? = null,
    val currencies: List<Currency> = emptyList(),
    val probableCurrenciesCodes: List<CurrencyCode> = emptyList()
) : ViewState {

    val selectionState: SelectionState
        get() = when {
            // Order matters here: a chosen account wins even when no currency is selected, so
            // account set with selectedCurrency null gives PayoutMethodSelected.
            payableAccount != null -> SelectionState.PayoutMethodSelected(payableAccount)
            selectedCurrency == null -> SelectionState.NoCurrencySelected
            // The null check on the line above lets selectedCurrency be used here without a safe
            // call.
            selectedCurrency.availablePayoutMethods.isEmpty() -> SelectionState.NoPayoutMethodsAvailable
            else -> SelectionState.PayoutMethodsAvailable
        }

    val hasPayableAccount: Boolean
        get() = payableAccount != null

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(selectedCurrency, flags)
        out.writeParcelable(payableAccount, flags)
        // The size goes first so the reader knows how many elements follow; an empty list writes
        // only 0.
        out.writeInt(currencies.size)
        currencies.forEach { out.writeParcelable(it, flags) }
        out.writeInt(probableCurrenciesCodes.size)
        probableCurrenciesCodes.forEach { out.writeParcelable(it, flags) }
    }

    class Creator : Parcelable.Creator<PayoutMethodSelectionViewState> {
        override fun createFromParcel(parcel: Parcel): PayoutMethodSelectionViewState {
            return with(parcel) {
                val cl = PayoutMethodSelectionViewState::class.java.classLoader
                val selectedCurrency = parcel.readParcelable<Currency>(cl)
                val selectedPayableAccount = parcel.readParcelable<PayableAccount>(cl)
                val currenciesSize = parcel.readInt()
                // The capacity comes from the written size; for a size of 3, the repeat below
                // reads exactly three parcelables.
                val currencies = ArrayList<Currency>(currenciesSize)
                repeat(currenciesSize) { currencies.add(parcel.readParcelable<Currency>(cl) as Currency) }
                val probableCurrenciesCodesSize = parcel.readInt()
                val probableCurrenciesCodes = ArrayList<CurrencyCode>(probableCurrenciesCodesSize)
                repeat(probableCurrenciesCodesSize) { probableCurrenciesCodes.add(parcel.readParcelable<CurrencyCode>(cl) as CurrencyCode) }
                PayoutMethodSelectionViewState(selectedCurrency, selectedPayableAccount, currencies, probableCurrenciesCodes)
            }
        }

        override fun newArray(size: Int): Array<PayoutMethodSelectionViewState?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Sealed, so a when over these four cases needs no else branch.
     */
    sealed interface SelectionState {

        data class PayoutMethodSelected(val payableAccount: PayableAccount) : SelectionState

        data object PayoutMethodsAvailable : SelectionState

        data object NoPayoutMethodsAvailable : SelectionState

        data object NoCurrencySelected : SelectionState
    }

    companion object {

        /**
         * JvmField makes CREATOR a static field on the class, the name Android's Parcelable
         * loading looks up.
         */
        @JvmField
        val CREATOR = Creator()
    }
}
