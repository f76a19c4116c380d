/*
 * UI events from payout method selection: a progress flag, a loaded Stripe configuration, and
 * general errors, with PayPal failures kept as a separate event.
 */
package io.brarorix.pie.account.ui.payoutmethod.sytefen

import io.brarorix.pie.common.domain.model.payout.StripeConfig
import app.mvi.UiEvent

sealed class PayoutMethodSelectionState : UiEvent {
    data class InProgress(val inProgress: Boolean) : PayoutMethodSelectionState()
    data class StripeConfiguration(val stripeConfig: StripeConfig) : PayoutMethodSelectionState()
    data class Error(val throwable: Throwable) : PayoutMethodSelectionState()
    data class PayPalError(val throwable: Throwable) : PayoutMethodSelectionState()
}
