/*
 * Rebuilds the refund-complete navigation argument, a required non-null order ID, from a Bundle.
 * Equality, hash and text form depend on orderId alone.
 */
package app.refunds

import android.os.Bundle
import androidx.navigation.NavArgs

class RefundProcessingCompleteFragmentArgs(
        val orderId: String
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RefundProcessingCompleteFragmentArgs) return false
    if (orderId != other.orderId) return false
    return true
  }

  override fun hashCode(): Int {
    return orderId.hashCode()
  }

  override fun toString(): String {
    return "RefundProcessingCompleteFragmentArgs(orderId=$orderId)"
  }

  companion object {
    @JvmStatic fun fromBundle(bundle: Bundle): RefundProcessingCompleteFragmentArgs {
      bundle.setClassLoader(RefundProcessingCompleteFragmentArgs::class.java.classLoader)
      // Throws IllegalArgumentException when the key is absent. A key that is present but holds
      // null fails below with a different message, so the two cases can be told apart.
      if (!bundle.containsKey("orderId")) {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val orderId = bundle.getString("orderId")
          ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
      return RefundProcessingCompleteFragmentArgs(orderId)
    }
  }
}
