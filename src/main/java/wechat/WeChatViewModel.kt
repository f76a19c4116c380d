/*
 * Turns a WeChat id submission into an add-payout-method action, dispatched through a base view
 * model built with PayoutViewModel and the initial WeChatViewState.
 */
package wechat

import androidx.lifecycle.SavedStateHandle
import app.viewstate.BaseViewModel
import payout2.PayoutAction
import payout2.PayoutResult
import payout2.PayoutViewModel

class WeChatViewModel(savedStateHandle: SavedStateHandle) :
        BaseViewModel<PayoutAction, PayoutResult, WeChatViewState>(
                savedStateHandle,
                PayoutViewModel(),
                WeChatViewState.initialState(),
        ) {

    fun submitWeChatId(weChatId: String) {
        dispatch(PayoutAction.AddPayoutMethod(weChatId))
    }
}
