/*
 * Wraps a WalletViewModel with refund history state and dispatches a wallet Load intent only while
 * the state holds no entries.
 */
package app.refund4

import androidx.lifecycle.SavedStateHandle
import app.viewstate.BaseViewModel
import wallet.WalletIntent
import wallet.WalletResult
import wallet.WalletViewModel

class RefundHistoryViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<WalletIntent, WalletResult, RefundHistoryViewState>(
    savedStateHandle,
    WalletViewModel(),
    RefundHistoryViewState.initial()
) {

    fun loadIfEmpty() {
        if (state.pieWalletEntries.isEmpty()) {
            dispatch(WalletIntent.Load)
        }
    }
}
