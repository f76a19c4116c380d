/*
 * Parcelable screen state with an optional order and a payout-selection flag that defaults to
 * true.
 */
package app.refund

import kotlinx.parcelize.Parcelize
import app.mvi.ViewState
import order.Order

@Parcelize
data class RefundStatusViewState(
    val order: Order? = null,
    val isPayoutMethodSelected: Boolean = true,
) : ViewState {
    override fun describeContents(): Int = 0
}
