/*
 * Holds three NavArgs values, a formatted balance, a payout method name and a PayoutMethod, and
 * rebuilds them from an Android Bundle. fromBundle reads the keys in a fixed order and throws on
 * the first one that is absent or null, so a returned instance always has all three set. equals
 * and hashCode use the same three fields, so two instances built from equal bundles compare equal.
 */
package payout5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brarorix.pie.common.domain.model.payout.PayoutMethod
import java.io.Serializable

data class PayoutSuccessFragmentArgs(

        val formattedBalance: String,
        val payoutMethodName: String,
        val payoutMethod: PayoutMethod
): NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayoutSuccessFragmentArgs) return false

        if (formattedBalance != other.formattedBalance) return false
        if (payoutMethodName != other.payoutMethodName) return false
        if (payoutMethod != other.payoutMethod) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the three field hashes as (a * 31 + b) * 31 + c, with Int overflow wrapping
        // silently.
        var result = formattedBalance.hashCode()
        result = 31 * result + payoutMethodName.hashCode()
        result = 31 * result + payoutMethod.hashCode()
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayoutSuccessFragmentArgs {
            // Sets the class loader before any read so the Parcelable or Serializable PayoutMethod
            // value can be unmarshalled with this module's classes.
            bundle.classLoader = PayoutSuccessFragmentArgs::class.java.classLoader
            val __formattedBalance : String?
            if (bundle.containsKey("formattedBalance")) {
                __formattedBalance = bundle.getString("formattedBalance")
                // A key that is present but holds null is rejected like a missing key, only with a
                // different message.
                if (__formattedBalance == null) {
                    throw IllegalArgumentException("Argument \"formattedBalance\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"formattedBalance\" is missing and does not have an android:defaultValue")
            }
            val __payoutMethodName : String?
            if (bundle.containsKey("payoutMethodName")) {
                __payoutMethodName = bundle.getString("payoutMethodName")
                if (__payoutMethodName == null) {
                    throw IllegalArgumentException("Argument \"payoutMethodName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payoutMethodName\" is missing and does not have an android:defaultValue")
            }
            val __payoutMethod : PayoutMethod?
            if (bundle.containsKey("payoutMethod")) {
                // The check is on the declared PayoutMethod type, not on the stored value, so it
                // gives the same answer for every bundle; a stored object of another type fails at
                // the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(PayoutMethod::class.java) ||
                        Serializable::class.java.isAssignableFrom(PayoutMethod::class.java)) {
                    __payoutMethod = bundle.get("payoutMethod") as PayoutMethod?
                } else {
                    throw UnsupportedOperationException(PayoutMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__payoutMethod == null) {
                    throw IllegalArgumentException("Argument \"payoutMethod\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payoutMethod\" is missing and does not have an android:defaultValue")
            }
            return PayoutSuccessFragmentArgs(__formattedBalance, __payoutMethodName, __payoutMethod)
        }
    }
}
