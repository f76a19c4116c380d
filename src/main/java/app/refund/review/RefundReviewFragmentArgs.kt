/*
 * Reads refund review navigation arguments from a Bundle, where orderId is required and non-null
 * and shouldAllowBackNav falls back to true.
 */
package app.refund.review

import android.os.Bundle
import androidx.navigation.NavArgs

data class RefundReviewFragmentArgs(
    val orderId: String,
    val shouldAllowBackNav: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RefundReviewFragmentArgs {
            // The class loader is set before any read, so bundle values are unmarshalled with this
            // class's loader.
            bundle.classLoader = RefundReviewFragmentArgs::class.java.classLoader
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                // A key that is present but holds null fails just like a missing key, only with a
                // different message.
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __shouldAllowBackNav : Boolean
            if (bundle.containsKey("shouldAllowBackNav")) {
                __shouldAllowBackNav = bundle.getBoolean("shouldAllowBackNav")
            } else {
                // This fallback matches the constructor default, so both creation paths agree.
                __shouldAllowBackNav = true
            }
            return RefundReviewFragmentArgs(__orderId, __shouldAllowBackNav)
        }
    }
}
