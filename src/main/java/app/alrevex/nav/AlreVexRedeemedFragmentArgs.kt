/*
 * Rebuilds the redeemed screen's single order id argument from a Bundle, throwing
 * IllegalArgumentException if the key is missing.
 */
package app.alrevex.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class AlreVexRedeemedFragmentArgs(val orderId: String) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle) : AlreVexRedeemedFragmentArgs {
      bundle.classLoader = AlreVexRedeemedFragmentArgs::class.java.classLoader

      val orderId = if (bundle.containsKey("orderId")) {
        // A key that is present but holds null is rejected too, because orderId is non-null.
        bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
      } else throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")

      return AlreVexRedeemedFragmentArgs(orderId)
    }
  }
}
