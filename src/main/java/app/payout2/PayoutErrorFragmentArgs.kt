/*
 * Rebuilds the payout error screen's errorMessage argument from a navigation Bundle. The key must
 * be present and non-null; otherwise IllegalArgumentException is thrown.
 */
package app.payout2

import android.os.Bundle
import androidx.navigation.NavArgs

data class PayoutErrorFragmentArgs(
    val errorMessage: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayoutErrorFragmentArgs {
            bundle.classLoader = PayoutErrorFragmentArgs::class.java.classLoader
            val tmpErrorMessage: String?
            if (bundle.containsKey("errorMessage")) {
                // getString also returns null when the stored value has another type, so a wrongly
                // typed entry fails with the non-null message.
                tmpErrorMessage = bundle.getString("errorMessage")
                if (tmpErrorMessage == null) {
                    throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
            }
            return PayoutErrorFragmentArgs(tmpErrorMessage)
        }
    }
}
