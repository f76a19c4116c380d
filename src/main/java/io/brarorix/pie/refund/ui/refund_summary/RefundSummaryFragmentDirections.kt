/*
 * Builds the navigation requests that leave the refund summary screen for four destinations. Each
 * private data class pairs a fixed action id from R.id with a Bundle that its arguments getter
 * builds anew on every read, keyed by fixed argument names. The companion's factory functions
 * create these classes and return them as plain NavDirections, so callers never see the concrete
 * types. For custom types, a runtime class check decides whether to store the value as Parcelable
 * or as Serializable, and an UnsupportedOperationException is thrown if the type is neither.
 */
package io.brarorix.pie.refund.ui.refund_summary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.order.EvvaVoType
import io.brarorix.pie.common.domain.model.proof.SubmissionTimeFrame
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.ui.steps.RefundStepsParentFragment
import java.io.Serializable

class RefundSummaryFragmentDirections {
    /**
     * Carries the steps-parent navigation args and a review flag; as a data class, two instances
     * with equal fields compare equal.
     */
    private data class ActionRefundSummaryToRefundStepsParent(
            val navArgs: RefundStepsParentFragment.NavigationArgs, val isInReview: Boolean) :
            NavDirections {
        override val actionId: Int = R.id.action_refundSummary_to_refundStepsParent

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Parcelable check comes first, so a type implementing both interfaces is
                // stored with putParcelable; the branch depends on the declared class, not on the
                // runtime value.
                if (Parcelable::class.java.isAssignableFrom(RefundStepsParentFragment.NavigationArgs::class.java)) {
                    result.putParcelable("navArgs", this.navArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RefundStepsParentFragment.NavigationArgs::class.java)) {
                    result.putSerializable("navArgs", this.navArgs as Serializable)
                } else {
                    // Reached only when NavigationArgs implements neither interface, and it fails
                    // when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(RefundStepsParentFragment.NavigationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isInReview", this.isInReview)
                return result
            }
    }

    private data class ActionRefundSummaryToStepsChecklist(
            val orderId: String,
            val region: Region,
            val timeFrame: SubmissionTimeFrame,
            val flowType: EvvaVoType?,
    ) :
            NavDirections {
        override val actionId: Int = R.id.action_refundSummary_to_stepsChecklist

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // orderId is non-null, so this key always holds a real string.
                result.putString("orderId", this.orderId)
                if (Parcelable::class.java.isAssignableFrom(Region::class.java)) {
                    result.putParcelable("region", this.region as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Region::class.java)) {
                    result.putSerializable("region", this.region as Serializable)
                } else {
                    throw UnsupportedOperationException(Region::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SubmissionTimeFrame::class.java)) {
                    result.putParcelable("timeFrame", this.timeFrame as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SubmissionTimeFrame::class.java)) {
                    result.putSerializable("timeFrame", this.timeFrame as Serializable)
                } else {
                    throw UnsupportedOperationException(SubmissionTimeFrame::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // flowType may be null; the nullable casts let a null value be written under the
                // flowType key rather than throw.
                if (Parcelable::class.java.isAssignableFrom(EvvaVoType::class.java)) {
                    result.putParcelable("flowType", this.flowType as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(EvvaVoType::class.java)) {
                    result.putSerializable("flowType", this.flowType as Serializable?)
                } else {
                    throw UnsupportedOperationException(EvvaVoType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionRefundSummaryToRefundReview(
            val orderId: String,
            val shouldAllowBackNav: Boolean,
    ) :
            NavDirections {
        override val actionId: Int = R.id.action_refundSummary_to_refundReview

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putBoolean("shouldAllowBackNav", this.shouldAllowBackNav)
                return result
            }
    }

    private data class ActionRefundSummaryToAlreVexConsent(
            val refundOrderId: String, val alreVexNotYetRequested: Boolean) :
            NavDirections {
        override val actionId: Int = R.id.action_refundSummary_to_alreVexConsent

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This action uses the key refundOrderId, not orderId as the other actions do, so
                // the destination must read this exact name.
                result.putString("refundOrderId", this.refundOrderId)
                result.putBoolean("alreVexNotYetRequested", this.alreVexNotYetRequested)
                return result
            }
    }

    companion object {
        /**
         * isInReview defaults to false, so callers that leave it out store false under isInReview.
         */
        fun actionToRefundStepsParent(navArgs: RefundStepsParentFragment.NavigationArgs,
                isInReview: Boolean = false): NavDirections =
            ActionRefundSummaryToRefundStepsParent(navArgs, isInReview)

        fun actionToStepsChecklist(
            orderId: String,
            region: Region,
            timeFrame: SubmissionTimeFrame,
            flowType: EvvaVoType?,
        ): NavDirections = ActionRefundSummaryToStepsChecklist(orderId, region, timeFrame, flowType)

        /**
         * shouldAllowBackNav defaults to true; only an explicit false puts false in the bundle.
         */
        fun actionToRefundReview(orderId: String, shouldAllowBackNav: Boolean = true):
                NavDirections = ActionRefundSummaryToRefundReview(orderId, shouldAllowBackNav)

        /**
         * Both flags must be passed here, unlike actionToRefundStepsParent and
         * actionToRefundReview, which give defaults for their Boolean arguments.
         */
        fun actionToAlreVexConsent(refundOrderId: String, alreVexNotYetRequested: Boolean):
                NavDirections = ActionRefundSummaryToAlreVexConsent(refundOrderId, alreVexNotYetRequested)
    }
}
