/*
 * Builds the two NavDirections the request-refund screen can leave by: one to claim details and
 * one to refund status. The companion functions are the only way to get them, because both
 * direction classes are private. Each direction pairs a fixed action id with an arguments Bundle
 * that is rebuilt on every read. The Bundle is keyed by "orderId" and, for the status direction,
 * also by "status".
 */
package io.brarorix.pie.refund.ui.requestrefund

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.ui.refund_status.RefundStatusFragment
import java.io.Serializable

class RefundNavigationActions {

    companion object {

        fun claimDetailsAction(orderId: String): NavDirections {
            return ActionRequestRefundToClaimDetails(orderId)
        }

        fun refundStatusAction(orderId: String, status: RefundStatusFragment.Status): NavDirections {
            return ActionRequestRefundToRefundStatus(orderId, status)
        }
    }

    private data class ActionRequestRefundToClaimDetails(val orderId: String) : NavDirections {
        override val actionId: Int = R.id.action_requestRefund_to_claimDetails
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("orderId", orderId)
            }
    }

    private data class ActionRequestRefundToRefundStatus(
        val orderId: String,
        val status: RefundStatusFragment.Status
    ) : NavDirections {
        override val actionId: Int = R.id.action_requestRefund_to_refundStatus
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("orderId", orderId)
                // The test looks at the Status class, not at the value passed in, so every call
                // takes the same branch. If Status implements neither interface, reading arguments
                // throws instead of building the Bundle.
                if (Parcelable::class.java.isAssignableFrom(RefundStatusFragment.Status::class.java)) {
                    putParcelable("status", status as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RefundStatusFragment.Status::class.java)) {
                    putSerializable("status", status as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        RefundStatusFragment.Status::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }
}
