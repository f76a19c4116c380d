/*
 * Holds the arguments for RefundStepsParentFragment and restores them from a navigation Bundle.
 * fromBundle sets the class loader and demands a non-null navArgs of a Parcelable or Serializable
 * type. It defaults isInReview to false when that key is absent. equals and hashCode both use the
 * two fields, so they stay consistent with each other.
 */
package io.brarorix.pie.refund.ui.steps

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public class RefundStepsParentFragmentArgs(
  public val navArgs: RefundStepsParentFragment.NavigationArgs,
  public val isInReview: Boolean
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RefundStepsParentFragmentArgs) return false
    if (this.navArgs != other.navArgs) return false
    if (this.isInReview != other.isInReview) return false
    return true
  }

  override fun hashCode(): Int {
    var result = navArgs.hashCode()
    result = 31 * result + isInReview.hashCode()
    return result
  }

  override fun toString(): String {
    return "RefundStepsParentFragmentArgs(navArgs=$navArgs, isInReview=$isInReview)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RefundStepsParentFragmentArgs {
      // Without this class's loader, the Bundle may fail to find the custom NavigationArgs class
      // when unparcelling it.
      bundle.setClassLoader(RefundStepsParentFragmentArgs::class.java.classLoader)
      val __navArgs : RefundStepsParentFragment.NavigationArgs?
      if (bundle.containsKey("navArgs")) {
        if (Parcelable::class.java.isAssignableFrom(RefundStepsParentFragment.NavigationArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(RefundStepsParentFragment.NavigationArgs::class.java)) {
          __navArgs =
              bundle.get("navArgs") as RefundStepsParentFragment.NavigationArgs?
          if (__navArgs == null) {
            throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(RefundStepsParentFragment.NavigationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
      }
      val __isInReview : Boolean
      // An absent flag means false, so a Bundle holding only navArgs gives isInReview = false.
      if (bundle.containsKey("isInReview")) {
        __isInReview = bundle.getBoolean("isInReview")
      } else {
        __isInReview = false
      }
      return RefundStepsParentFragmentArgs(__navArgs, __isInReview)
    }
  }
}
