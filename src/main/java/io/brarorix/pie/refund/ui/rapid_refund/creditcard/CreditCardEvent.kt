/*
 * Closed set of credit card screen UiEvents, each carrying one payload: a Stripe setup config, add
 * error text (nullable), remove error text, the redeemed order id, or a throwable.
 */
package io.brarorix.pie.refund.ui.rapid_refund.creditcard

import app.mvi.UiEvent
import io.brarorix.pie.common.domain.model.payout.StripeConfig

internal sealed class CreditCardEvent : UiEvent {
    data class SetupCreditCard(val stripeConfig: StripeConfig)
        : CreditCardEvent()
    data class CreditCardRemoveError(val message: String)
        : CreditCardEvent()
    data class CreditCardAddError(val message: String?)
        : CreditCardEvent()
    data class RefundRedeemed(val orderId: String)
        : CreditCardEvent()
    data class ErrorEvent(val throwable: Throwable?) : CreditCardEvent()
}
