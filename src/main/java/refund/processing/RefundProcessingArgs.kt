/*
 * Holds the single required order ID for the refund processing navigation destination and can
 * rebuild it from a Bundle.
 */
package refund.processing

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for the refund processing screen.
 */
data class RefundProcessingArgs(
    val orderId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RefundProcessingArgs {
            bundle.setClassLoader(RefundProcessingArgs::class.java.classLoader)
            // A missing key and a key mapped to null throw IllegalArgumentException with different
            // messages, so callers must always supply a non-null orderId.
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val orderId = bundle.getString("orderId")
                ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            return RefundProcessingArgs(orderId)
        }
    }
}
