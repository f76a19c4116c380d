/*
 * Lists the results a purchase flow can emit as UI events: a payment intent requested, a card
 * purchased, or a card or general error.
 */
package io.brarorix.pie.esim.ui.purchase

import app.mvi.UiEvent
import io.brarorix.pie.common.domain.model.esim.ESimCard
import esim.model.StripePaymentIntent

sealed class PurchaseState : UiEvent {
    data class ESimPurchaseRequested(val stripePaymentIntent: StripePaymentIntent) : PurchaseState()
    data class ESimCardPurchased(val eSimCard: ESimCard) : PurchaseState()
    /**
     * message defaults to null, so this error can be emitted without text.
     */
    data class CreditCardError(val message: String? = null): PurchaseState()
    /**
     * throwable has no default, so callers must pass it, even if null.
     */
    data class GenericError(val throwable: Throwable?): PurchaseState()
}
