/*
 * Rebuilds the consent screen's two navigation arguments from a Bundle, throwing
 * IllegalArgumentException when either key is absent or the order id is stored as null.
 */
package app.alrevex.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class AlreVexConsentFragmentArgs(val refundOrderId: String, val alreVexNotYetRequested: Boolean) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle) : AlreVexConsentFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = AlreVexConsentFragmentArgs::class.java.classLoader

      val refundOrderId = if (bundle.containsKey("refundOrderId")) {
        bundle.getString("refundOrderId") ?: throw IllegalArgumentException("Argument \"refundOrderId\" is marked as non-null but was passed a null value.")
      } else throw IllegalArgumentException("Required argument \"refundOrderId\" is missing and does not have an android:defaultValue")

      // containsKey is checked first because getBoolean alone would quietly give false for a
      // missing key.
      val alreVexNotYetRequested = if (bundle.containsKey("alreVexNotYetRequested")) {
        bundle.getBoolean("alreVexNotYetRequested")
      } else throw IllegalArgumentException("Required argument \"alreVexNotYetRequested\" is missing and does not have an android:defaultValue")

      return AlreVexConsentFragmentArgs(refundOrderId, alreVexNotYetRequested)
    }
  }
}
