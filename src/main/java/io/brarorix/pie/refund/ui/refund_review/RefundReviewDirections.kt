/*
 * Builds the navigation actions that leave the refund review screen, each packing its arguments
 * into a Bundle for the Navigation component. Callers use only the companion factories, which
 * return private NavDirections implementations keyed by an action id resource. Two actions carry
 * an order id string, and the third carries a NavigationArgs object plus a review flag. Equality
 * and hash codes follow the carried values, so two actions built from the same arguments compare
 * equal.
 */
package io.brarorix.pie.refund.ui.refund_review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.brarorix.pie.refund.ui.steps.RefundStepsParentFragment.NavigationArgs
import java.io.Serializable
import resources.Ids

class RefundReviewDirections private constructor() {
    companion object Actions {
        fun actionToRefundProcessingComplete(orderId: String): NavDirections {
            return ActionToRefundProcessingComplete(orderId)
        }

        fun actionToRefundProcessing(orderId: String): NavDirections {
            return ActionToRefundProcessing(orderId)
        }

        fun actionToRefundStepsParent(
            navArgs: NavigationArgs,
            isInReview: Boolean,
        ): NavDirections {
            return ActionToRefundStepsParent(navArgs, isInReview)
        }
    }

    private class ActionToRefundProcessingComplete(
        private val orderId: String,
    ) : NavDirections {
        override val actionId: Int = Ids.action_to_refundProcessingComplete

        /**
         * A new Bundle is built on every read; the key must match the argument name that the
         * destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                return result
            }

        override fun hashCode(): Int {
            return orderId.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToRefundProcessingComplete) return false

            return orderId == other.orderId
        }

        override fun toString(): String {
            return "ActionRefundReviewToRefundProcessingCompleteInfo(orderId=$orderId)"
        }
    }

    private class ActionToRefundProcessing(
        private val orderId: String,
    ) : NavDirections {
        override val actionId: Int = Ids.action_to_refundProcessing

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                return result
            }

        override fun hashCode(): Int {
            return orderId.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToRefundProcessing) return false

            return orderId == other.orderId
        }

        override fun toString(): String {
            return "ActionRefundReviewToRefundProcessingInfo(orderId=$orderId)"
        }
    }

    private class ActionToRefundStepsParent(
        private val navArgs: NavigationArgs,
        private val isInReview: Boolean,
    ) : NavDirections {
        override val actionId: Int = Ids.action_to_refundStepsParent

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch depends only on the declared type NavigationArgs, not on the
                // instance, so every read takes the same path; if that type is neither Parcelable
                // nor Serializable, every read throws.
                if (Parcelable::class.java.isAssignableFrom(NavigationArgs::class.java)) {
                    result.putParcelable("navArgs", this.navArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavigationArgs::class.java)) {
                    result.putSerializable("navArgs", this.navArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(NavigationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Reached only after the type check has put navArgs into the bundle.
                result.putBoolean("isInReview", this.isInReview)
                return result
            }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier combination: with a navArgs hash of 2 and isInReview
            // true, the result is 31 * 2 + 1231 = 1293, since true hashes to 1231.
            var result = navArgs.hashCode()
            result = 31 * result + isInReview.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToRefundStepsParent) return false

            // Uses the equals of NavigationArgs, so equality of two actions depends on how that
            // type defines it.
            if (navArgs != other.navArgs) return false
            if (isInReview != other.isInReview) return false

            return true
        }

        override fun toString(): String {
            return "ActionRefundReviewToRefundStepsParent(navArgs=$navArgs, isInReview=$isInReview)"
        }
    }
}
