/*
 * Holds the arguments for RequestRefundParentFragment and rebuilds them from a navigation Bundle.
 * fromBundle first sets the Bundle's class loader. It then requires refundNavArgs to be present,
 * non-null and of a Parcelable or Serializable type, and falls back to false for
 * shouldStartLinearFlow. Equality, hashing and toString all cover both fields.
 */
package io.brarorix.pie.refund.ui.requestrefund

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class RequestRefundParentFragmentArgs(
  public val refundNavArgs: RequestRefundParentFragment.ExistingRefundNavigationArgs,
  private val shouldStartLinearFlow: Boolean
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RequestRefundParentFragmentArgs) return false
    if (this.refundNavArgs != other.refundNavArgs) return false
    if (this.shouldStartLinearFlow != other.shouldStartLinearFlow) return false
    return true
  }

  /**
   * Mixes both fields with the usual 31 multiplier, matching equals, which compares the same two
   * fields.
   */
  override fun hashCode(): Int {
    var result = refundNavArgs.hashCode()
    result = 31 * result + shouldStartLinearFlow.hashCode()
    return result
  }

  override fun toString(): String {
    return "RequestRefundParentFragmentArgs(refundNavArgs=$refundNavArgs, shouldStartLinearFlow=$shouldStartLinearFlow)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RequestRefundParentFragmentArgs {
      // Sets this class's loader so the Bundle can unparcel the custom refundNavArgs type when it
      // is read below.
      bundle.setClassLoader(RequestRefundParentFragmentArgs::class.java.classLoader)
      val __refundNavArgs : RequestRefundParentFragment.ExistingRefundNavigationArgs?
      if (bundle.containsKey("refundNavArgs")) {
        // Checks the declared type at runtime. If the type is neither Parcelable nor Serializable,
        // the read is refused with UnsupportedOperationException instead of attempting the cast.
        if (Parcelable::class.java.isAssignableFrom(RequestRefundParentFragment.ExistingRefundNavigationArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestRefundParentFragment.ExistingRefundNavigationArgs::class.java)) {
          __refundNavArgs =
              bundle.get("refundNavArgs") as RequestRefundParentFragment.ExistingRefundNavigationArgs?
          if (__refundNavArgs == null) {
            throw IllegalArgumentException("Argument \"refundNavArgs\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(RequestRefundParentFragment.ExistingRefundNavigationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"refundNavArgs\" is missing and does not have an android:defaultValue")
      }
      val __shouldStartLinearFlow : Boolean
      // The flag is optional, and a missing key gives false, just like an explicit false.
      if (bundle.containsKey("shouldStartLinearFlow")) {
        __shouldStartLinearFlow = bundle.getBoolean("shouldStartLinearFlow")
      } else {
        __shouldStartLinearFlow = false
      }
      return RequestRefundParentFragmentArgs(__refundNavArgs, __shouldStartLinearFlow)
    }
  }
}
