/*
 * Rebuilds the refund-expired screen's one argument, orderId, from a navigation Bundle, throwing
 * IllegalArgumentException when it is absent or null.
 */
package refund

import android.os.Bundle
import androidx.navigation.NavArgs

data class RefundExpiredFragmentArgs(val orderId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RefundExpiredFragmentArgs {
            bundle.setClassLoader(RefundExpiredFragmentArgs::class.java.classLoader)
            // A missing key and a key mapped to null throw with separate messages.
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val orderId = bundle.getString("orderId")
                ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            return RefundExpiredFragmentArgs(orderId)
        }
    }
}
