/*
 * Builds the navigation directions that leave the payout method selection screen. The saved-screen
 * and WeChat directions carry only an action id. The bank account and Stripe card directions are
 * private NavDirections classes that put their single argument into a Bundle. Two directions of
 * the same class compare equal when their argument values are equal.
 */
package io.brarorix.pie.account.ui.payoutmethod.sytefen

import android.os.Bundle
import android.os.Parcelable
import io.brarorix.pie.common.domain.model.Currency
import io.brarorix.pie.common.domain.model.payout.StripeConfig
import java.io.Serializable
import mo.ActionIds
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PayoutMethodSelectionActions {
    companion object {
        fun actionToSaved(): NavDirections {
            return ActionOnlyNavDirections(ActionIds.actionPayoutMethodSelectionToSaved)
        }

        /**
         * Callers only see NavDirections; the concrete class stays private.
         */
        fun actionToBankAccount(currency: Currency): NavDirections {
            return ActionPayoutMethodSelectionToBankAccount(currency)
        }

        fun actionToCreditCardStripe(stripeConfig: StripeConfig): NavDirections {
            return ActionPayoutMethodSelectionToCreditCardStripe(stripeConfig)
        }

        fun wechat(): NavDirections = ActionOnlyNavDirections(ActionIds.actionPayoutMethodSelectionToWeChat)
    }

    /**
     * Equality and hash use only currency, since actionId is the same for every instance.
     */
    private class ActionPayoutMethodSelectionToBankAccount(
        private val currency: Currency,
    ) : NavDirections {
        override val actionId = ActionIds.actionPayoutMethodSelectionToBankAccount

        /**
         * Builds a new Bundle on each read. The runtime type check prefers Parcelable to
         * Serializable. A Currency that is neither throws here when the arguments are read, not
         * when the direction is built.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Currency::class.java)) {
                result.putParcelable("currency", currency as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Currency::class.java)) {
                result.putSerializable("currency", currency as Serializable)
            } else {
                throw UnsupportedOperationException(Currency::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Returns the same value as actionId.
         */
        fun c(): Int {
            return actionId
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionPayoutMethodSelectionToBankAccount) return false
            val otherCurrency: Currency = (other as ActionPayoutMethodSelectionToBankAccount).currency
            if (currency != otherCurrency) return false
            return true
        }

        /**
         * Consistent with equals because both depend only on currency.
         */
        override fun hashCode(): Int {
            return currency.hashCode()
        }

        override fun toString(): String {
            return "ActionPayoutMethodSelectionToBankAccount(currency=$currency)"
        }

    }

    /**
     * Same pattern as the bank account direction, with stripeConfig as the only argument in
     * equality, hashing and the Bundle.
     */
    private class ActionPayoutMethodSelectionToCreditCardStripe(
        private val stripeConfig: StripeConfig
    ) : NavDirections {
        override val actionId = ActionIds.actionPayoutMethodSelectionToCreditCardStripe

        override val arguments: Bundle get() {
            val result = Bundle()
            // If StripeConfig is neither Parcelable nor Serializable, reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(StripeConfig::class.java)) {
                result.putParcelable("stripeConfig", stripeConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StripeConfig::class.java)) {
                result.putSerializable("stripeConfig", stripeConfig as Serializable)
            } else {
                throw UnsupportedOperationException(StripeConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Returns the same value as actionId.
         */
        fun c(): Int {
            return actionId
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionPayoutMethodSelectionToCreditCardStripe) return false
            val otherStripeConfig: StripeConfig = (other as ActionPayoutMethodSelectionToCreditCardStripe).stripeConfig
            if (stripeConfig != otherStripeConfig) return false
            return true
        }

        override fun hashCode(): Int {
            return stripeConfig.hashCode()
        }

        override fun toString(): String {
            return "ActionPayoutMethodSelectionToCreditCardStripe(stripeConfig=$stripeConfig)"
        }
    }
}
