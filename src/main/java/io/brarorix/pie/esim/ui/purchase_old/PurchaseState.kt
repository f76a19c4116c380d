/*
 * A sealed set of purchase outcomes delivered as UI events: a redirect link, a purchased eSIM
 * card, or one of three error kinds.
 */
package io.brarorix.pie.esim.ui.purchase_old

import app.mvi.UiEvent
import io.brarorix.pie.common.domain.model.esim.ESimCard

sealed class PurchaseState : UiEvent {

    data class RedirectLink(val redirectLink: String) : PurchaseState()

    data class ESimCardPurchases(val eSimCard: ESimCard) : PurchaseState()

    data object CreditCardError : PurchaseState()

    /**
     * The custom toString reports this state under the name NetworkError.
     */
    data class NetworkError2(val throwable: Throwable) : PurchaseState() {
        override fun toString(): String = "NetworkError(throwable=$throwable)"
    }

    /**
     * The throwable may be null here, unlike in NetworkError2.
     */
    data class GenericError(val throwable: Throwable?) : PurchaseState()
}
