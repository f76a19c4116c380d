/*
 * Builds the NavDirections used by the consent screen. The terms and consent actions carry no
 * arguments. The credit card action wraps the refund order id in a private NavDirections class
 * that supplies the action id and a Bundle.
 */
package io.brarorix.pie.refund.ui.rapid_refund

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import refundres.Ids

class AlreVexDirections {
    companion object {
        fun toCreditCardStripe(
            refundOrderId: String
        ): NavDirections = ActionAlreVexConsentToCreditCardStripe(refundOrderId)

        fun toRefundTerms(): NavDirections =
            ActionOnlyNavDirections(Ids.action_alreVexConsent_to_refundTerms)

        fun toAlreVexConsent(): NavDirections =
            ActionOnlyNavDirections(Ids.action_alreVexConsent_to_alreVexConsent)
    }

    private class ActionAlreVexConsentToCreditCardStripe(
        private val refundOrderId: String
    ) : NavDirections {
        override val actionId: Int = Ids.action_alreVexConsent_to_creditCardStripe

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, so callers never share one.
                val result = Bundle()
                result.putString("refundOrderId", this.refundOrderId)
                return result
            }

        /**
         * Two directions are equal when they are the same class and hold the same refundOrderId,
         * and hashCode uses only that id so it stays consistent with equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionAlreVexConsentToCreditCardStripe

            if (refundOrderId != other.refundOrderId) return false

            return true
        }

        override fun hashCode(): Int {
            return refundOrderId.hashCode()
        }

        override fun toString(): String {
            return "ActionAlreVexConsentToCreditCardStripe(refundOrderId=$refundOrderId)"
        }
    }
}
