/*
 * Builds the declined-refund screen's navigation arguments from a Bundle and requires a non-null
 * "orderId" string.
 */
package app.refund2

import android.os.Bundle
import androidx.navigation.NavArgs

data class RefundDeclinedFragmentArgs(val orderId: String) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RefundDeclinedFragmentArgs {
      bundle.setClassLoader(RefundDeclinedFragmentArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return RefundDeclinedFragmentArgs(__orderId)
    }
  }
}
