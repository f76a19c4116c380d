/*
 * Builds NavDirections for the action id ResIdsE.actionCreditCardToAlreVexRedeemed, passing the
 * order id under the "orderId" bundle key.
 */
package io.brarorix.pie.refund.ui.rapid_refund.creditcard

import android.os.Bundle
import oy.ResIdsE
import androidx.navigation.NavDirections

internal class RedeemedAction {

    private class RedeemedActionData(private val orderId: String) : NavDirections {
        private val typeId: Int = ResIdsE.actionCreditCardToAlreVexRedeemed
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("orderId", orderId)
            }
        override val actionId: Int
            get() = typeId
        /**
         * Equality and hash use only orderId, because the action id is the same constant for every
         * instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is RedeemedActionData) return false
            if (orderId != other.orderId) return false
            return true
        }
        override fun hashCode(): Int {
            return orderId.hashCode()
        }
        override fun toString(): String {
            return "ActionCreditCardToAlreVexRedeemed"+
            "(orderId=$orderId)"
        }
    }

    /**
     * Callers see only the NavDirections type; the concrete data class stays private to this file.
     */
    companion object RedeemedActionFactory {
        fun create(orderId: String): NavDirections = RedeemedActionData(
                orderId)
    }
}
