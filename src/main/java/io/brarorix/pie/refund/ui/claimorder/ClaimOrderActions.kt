/*
 * Builds the navigation actions that leave the claim-order screen. One goes to an error screen
 * carrying a ClaimOrderResult.ClaimOrderError. The other goes to the refund request flow carrying
 * existing-refund arguments and a linear-flow flag. Callers reach them only through the companion
 * factories, which return the private data classes typed as NavDirections. Each class pairs a
 * fixed action id from R.id with an arguments getter that packs its fields into a new Bundle under
 * fixed string keys, choosing Parcelable or Serializable storage from the declared type of each
 * field.
 */
package io.brarorix.pie.refund.ui.claimorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.brarorix.pie.common.domain.model.order.ClaimOrderResult
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.ui.requestrefund.RequestRefundParentFragment
import java.io.Serializable

class ClaimOrderActions {

    companion object {
        /**
         * Wraps the error unchanged; no Bundle is built until arguments is read.
         */
        fun toClaimOrderError(claimOrderError: ClaimOrderResult.ClaimOrderError): NavDirections =
            ActionClaimOrderToClaimOrderError(
                claimOrderError
            )

        fun toRequestRefund(
            refundNavArgs: RequestRefundParentFragment.ExistingRefundNavigationArgs,
            shouldStartLinearFlow: Boolean
        ): NavDirections = ActionClaimOrderToRequestRefund(
            refundNavArgs = refundNavArgs,
            shouldStartLinearFlow = shouldStartLinearFlow
        )
    }

    private data class ActionClaimOrderToClaimOrderError(
        val claimOrderError: ClaimOrderResult.ClaimOrderError
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_claimOrder_to_claimOrderError

        /**
         * The type test runs on the declared class, not the instance, so the same branch runs on
         * every call. A type that is neither Parcelable nor Serializable makes every read of
         * arguments throw.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ClaimOrderResult.ClaimOrderError::class.java)
                ) {
                    result.putParcelable("claimOrderError", claimOrderError as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ClaimOrderResult.ClaimOrderError::class.java)) {
                    result.putSerializable("claimOrderError", claimOrderError as Serializable)
                } else {
                    throw UnsupportedOperationException(ClaimOrderResult.ClaimOrderError::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionClaimOrderToRequestRefund(
        val refundNavArgs: RequestRefundParentFragment.ExistingRefundNavigationArgs,
        val shouldStartLinearFlow: Boolean
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_claimOrder_to_requestRefund

        /**
         * Packs the refund arguments by the same Parcelable-then-Serializable rule, then adds the
         * flag, so a successful read holds exactly two entries, under refundNavArgs and
         * shouldStartLinearFlow.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RequestRefundParentFragment.ExistingRefundNavigationArgs::class.java)
                ) {
                    result.putParcelable("refundNavArgs", refundNavArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RequestRefundParentFragment.ExistingRefundNavigationArgs::class.java)) {
                    result.putSerializable("refundNavArgs", refundNavArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(RequestRefundParentFragment.ExistingRefundNavigationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("shouldStartLinearFlow", shouldStartLinearFlow)
                return result
            }
    }
}
