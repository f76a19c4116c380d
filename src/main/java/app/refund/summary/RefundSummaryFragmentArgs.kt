/*
 * Carries the order id and linear-flow flag that the refund summary screen is opened with, and
 * rebuilds them from a Bundle, throwing IllegalArgumentException when either key is absent or
 * orderId holds null.
 */
package app.refund.summary

import android.os.Bundle
import androidx.navigation.NavArgs

data class RefundSummaryFragmentArgs(val orderId: String, val shouldStartLinearFlow: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RefundSummaryFragmentArgs {
            bundle.setClassLoader(RefundSummaryFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("orderId")) {
                val orderId = bundle.getString("orderId")
                        ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                if (bundle.containsKey("shouldStartLinearFlow")) {
                    // getBoolean alone would yield false for an absent key, so the containsKey
                    // check above is what makes this flag required rather than defaulted.
                    val shouldStartLinearFlow: Boolean = bundle.getBoolean("shouldStartLinearFlow")
                    return RefundSummaryFragmentArgs(orderId, shouldStartLinearFlow)
                } else {
                    throw IllegalArgumentException("Required argument \"shouldStartLinearFlow\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
