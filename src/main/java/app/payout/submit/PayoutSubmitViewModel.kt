/*
 * Screen view model that turns two user calls into payout actions dispatched through the base
 * class, which is built with a PayoutViewModel and the initial view state.
 */
package app.payout.submit

import androidx.lifecycle.SavedStateHandle
import app.viewstate.BaseViewModel
import payout4.PayoutAction
import payout4.PayoutState
import payout4.PayoutViewModel

internal class PayoutSubmitViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<PayoutAction, PayoutState, PayoutSubmitViewState>(
    savedStateHandle,
    PayoutViewModel(),
    PayoutSubmitViewState.initial()
) {

    fun submit() {
        dispatch(PayoutAction.Load)
    }

    fun onExitPointNameChanged(exitPointName: String?) {
        dispatch(PayoutAction.SubmitAction(exitPointName))
    }
}
