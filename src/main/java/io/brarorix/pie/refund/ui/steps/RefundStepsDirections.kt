/*
 * Builds the navigation directions that leave the refund steps parent screen, one for the refund
 * review and one for the steps checklist. Each private data class pairs a ResIds action id with a
 * Bundle that its arguments getter rebuilds on every read. The companion functions are the only
 * way to create these classes, and they return them typed as plain NavDirections.
 */
package io.brarorix.pie.refund.ui.steps

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.order.EvvaVoType
import io.brarorix.pie.common.domain.model.proof.SubmissionTimeFrame
import java.io.Serializable
import res.ResIds

public class RefundStepsDirections private constructor() {
  /**
   * Because this is a data class, two directions with the same orderId and shouldAllowBackNav
   * compare equal.
   */
  private data class ActionRefundStepsParentToRefundReview(
    private val orderId: String,
    private val shouldAllowBackNav: Boolean
  ) : NavDirections {
    public override val actionId: Int = ResIds.action_refundStepsParent_to_refundReview

    /**
     * A new Bundle is built on each read, so changes made to one returned Bundle never reach later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putBoolean("shouldAllowBackNav", this.shouldAllowBackNav)
        return result
      }
  }

  private data class ActionRefundStepsParentToStepsChecklist(
    private val orderId: String,
    private val region: Region,
    private val timeFrame: SubmissionTimeFrame,
    private val flowType: EvvaVoType?
  ) : NavDirections {
    public override val actionId: Int = ResIds.action_refundStepsParent_to_stepsChecklist

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        // Region is written as Parcelable if it implements that interface, otherwise as
        // Serializable. A type that is neither makes reading the arguments throw
        // UnsupportedOperationException. The same choice is made for timeFrame and flowType below.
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
        if (Parcelable::class.java.isAssignableFrom(EvvaVoType::class.java)) {
          // flowType may be null, and the nullable cast lets a null value be stored under the key
          // instead of failing.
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

  public companion object {
    /**
     * shouldAllowBackNav defaults to true when a caller passes only the order id.
     */
    public fun actionRefundStepsParentToRefundReview(orderId: String,
        shouldAllowBackNav: Boolean = true): NavDirections =
        ActionRefundStepsParentToRefundReview(orderId, shouldAllowBackNav)

    public fun actionRefundStepsParentToStepsChecklist(
      orderId: String,
      region: Region,
      timeFrame: SubmissionTimeFrame,
      flowType: EvvaVoType?
    ): NavDirections = ActionRefundStepsParentToStepsChecklist(orderId, region, timeFrame, flowType)
  }
}
