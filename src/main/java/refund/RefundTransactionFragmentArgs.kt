/*
 * Holds the pieWalletEntry navigation argument and rebuilds it from a Bundle, throwing instead of
 * returning when the argument cannot be produced.
 */
package refund

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brarorix.pie.common.domain.model.wallet.PieWalletEntry
import java.io.Serializable

data class RefundTransactionFragmentArgs(
    val pieWalletEntry: PieWalletEntry
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RefundTransactionFragmentArgs {
            // Lets the Bundle find this app's classes when it unpacks a stored PieWalletEntry.
            bundle.classLoader = RefundTransactionFragmentArgs::class.java.classLoader
            val __pieWalletEntry : PieWalletEntry
            if (bundle.containsKey("pieWalletEntry")) {
                // PieWalletEntry must be Parcelable or Serializable to be read from a Bundle;
                // otherwise UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(PieWalletEntry::class.java) || Serializable::class.java.isAssignableFrom(PieWalletEntry::class.java)) {
                    // A key that is present but holds null throws IllegalArgumentException, and a
                    // value of another type fails the cast.
                    __pieWalletEntry = bundle.get("pieWalletEntry") as PieWalletEntry?
                        ?: throw IllegalArgumentException("Argument \"pieWalletEntry\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PieWalletEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key has no default value to fall back on, so it throws here.
                throw IllegalArgumentException("Required argument \"pieWalletEntry\" is missing and does not have an android:defaultValue")
            }
            return RefundTransactionFragmentArgs(__pieWalletEntry)
        }
    }
}
