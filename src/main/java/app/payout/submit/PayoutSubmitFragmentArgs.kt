/*
 * Navigation arguments for the payout submit screen, rebuilt from a Bundle by fromBundle.
 */
package app.payout.submit

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class PayoutSubmitFragmentArgs(
    internal val exitPointName: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayoutSubmitFragmentArgs {
            bundle.classLoader = PayoutSubmitFragmentArgs::class.java.classLoader
            var exitPointName: String? = null
            // A missing key leaves the name null, the same as the constructor default.
            if (bundle.containsKey("exitPointName")) {
                exitPointName = bundle.getString("exitPointName")
            }
            return PayoutSubmitFragmentArgs(exitPointName)
        }
    }
}
