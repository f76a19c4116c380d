/*
 * Rebuilds the required error argument for a navigation destination from a Bundle, and throws
 * rather than return a partial object. fromBundle checks that the key exists, reads the value only
 * if its class is Parcelable or Serializable, rejects a stored null, then wraps the value.
 */
package app.claim.nav

import android.os.Bundle
import android.os.Parcelable
import io.brarorix.pie.common.domain.model.order.ClaimOrderResult
import java.io.Serializable
import androidx.navigation.NavArgs

data class ClaimOrderErrorFragmentArgs(
    public val claimOrderError: ClaimOrderResult.ClaimOrderError
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ClaimOrderErrorFragmentArgs {
            // The class loader is set first so the bundle can resolve the app's own error class
            // when it unpacks the stored value.
            bundle.setClassLoader(ClaimOrderErrorFragmentArgs::class.java.getClassLoader())
            val __claimOrderError : ClaimOrderResult.ClaimOrderError?
            if (bundle.containsKey("claimOrderError")) {
                // The test is made on the declared class, not on the stored value, so an
                // unsupported type fails even before any value is read.
                if (Parcelable::class.java.isAssignableFrom(ClaimOrderResult.ClaimOrderError::class.java) ||
                        Serializable::class.java.isAssignableFrom(ClaimOrderResult.ClaimOrderError::class.java)) {
                    __claimOrderError = bundle.get("claimOrderError") as ClaimOrderResult.ClaimOrderError?
                } else {
                    throw UnsupportedOperationException(ClaimOrderResult.ClaimOrderError::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, because the argument is
                // declared non-null.
                if (__claimOrderError == null) {
                    throw IllegalArgumentException("Argument \"claimOrderError\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"claimOrderError\" is missing and does not have an android:defaultValue")
            }
            return ClaimOrderErrorFragmentArgs(__claimOrderError)
        }
    }
}
