/*
 * Builds the navigation action from the steps checklist to the refund steps parent destination,
 * carrying a NavigationArgs value and an in-review flag. The companion factory wraps both in a
 * private NavDirections implementation. Its arguments getter packs them into a new Bundle on each
 * read. Equality and hashing over both fields make two actions with the same values compare equal.
 */
package io.brarorix.pie.refund.ui.steps_section

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.brarorix.pie.refund.ui.steps.RefundStepsParentFragment.NavigationArgs
import java.io.Serializable
import res.R

class ActionStepsChecklistToRefundStepsParentDirections {
  companion object {
    /**
     * Callers that omit isInReview get false.
     */
    fun actionStepsChecklistToRefundStepsParent(navArgs: NavigationArgs, isInReview: Boolean =
        false): NavDirections = ActionStepsChecklistToRefundStepsParentAction(navArgs, isInReview)
  }

  private class ActionStepsChecklistToRefundStepsParentAction(
    private val navArgs: NavigationArgs,
    private val isInReview: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_stepsChecklist_to_refundStepsParent

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable. A type implementing neither fails only when arguments is read, not when the
        // factory is called.
        if (Parcelable::class.java.isAssignableFrom(NavigationArgs::class.java)) {
          result.putParcelable("navArgs", this.navArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationArgs::class.java)) {
          result.putSerializable("navArgs", this.navArgs as Serializable)
        } else {
          throw UnsupportedOperationException("${NavigationArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys "navArgs" and "isInReview" are the names the receiving destination must read.
        result.putBoolean("isInReview", this.isInReview)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionStepsChecklistToRefundStepsParentAction) return false
      if (this.navArgs != other.navArgs) return false
      if (this.isInReview != other.isInReview) return false
      return true
    }

    override fun hashCode(): Int {
      var result = this.navArgs.hashCode()
      // For example, a navArgs hash of 5 with isInReview true gives 31 * 5 + 1231 = 1386, since
      // true hashes to 1231.
      result = 31 * result + this.isInReview.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionStepsChecklistToRefundStepsParent(navArgs=${this.navArgs}, isInReview=${this.isInReview})"
  }
}
