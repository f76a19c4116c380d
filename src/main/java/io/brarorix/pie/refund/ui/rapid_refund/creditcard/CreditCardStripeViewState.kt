/*
 * Parcelable MVI view state for the credit card screen. Card details and Stripe config are not
 * stored fields but are derived from mode, so replacing mode is the only way to change them.
 */
package io.brarorix.pie.refund.ui.rapid_refund.creditcard

import app.mvi.ViewState
import app.payment.card.CreditCardDetails
import io.brarorix.pie.common.domain.model.payout.StripeConfig
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CreditCardStripeViewState(
        val inProgress: Boolean = false,
        val isCreditCardFormValid: Boolean = false,
        val mode: CreditCardMode? = null
) : ViewState {
    /**
     * Null while mode is null, as in the default state.
     */
    val creditCardDetails: CreditCardDetails?
        get() = when (mode) {
                is CreditCardMode.FormMode -> mode.creditCardDetails
                is CreditCardMode.DetailsMode -> mode.creditCardDetails
                else -> null
            }

    val stripeConfig: StripeConfig?
        get() = when (mode) {
                is CreditCardMode.FormMode -> mode.stripeConfig
                is CreditCardMode.DetailsMode -> mode.stripeConfig
                else -> null
            }
}
