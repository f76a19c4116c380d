/*
 * Rebuilds the three navigation arguments of the departure screen from a Bundle and fails fast
 * when any of them is absent or null. fromBundle looks each value up by its exact key string, so
 * the keys here must match those used when the bundle is filled.
 */
package app.departure

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brarorix.pie.common.domain.model.Region
import java.io.Serializable

data class DepartureFragmentArgs(
        val orderId: String,
        val expectedExitProofId: String,
        val region: Region
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepartureFragmentArgs {
            var orderId: String
            var expectedExitProofId: String
            var region: Region
            // The class loader is set before any read so that a Parcelable or Serializable Region
            // stored in the bundle can be unmarshalled.
            bundle.classLoader = DepartureFragmentArgs::class.java.classLoader
            if (bundle.containsKey("orderId")) {
                // A key that is present but holds null is rejected with its own message, separate
                // from a missing key; both cases throw IllegalArgumentException.
                orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("expectedExitProofId")) {
                expectedExitProofId = bundle.getString("expectedExitProofId") ?: throw IllegalArgumentException("Argument \"expectedExitProofId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"expectedExitProofId\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("region")) {
                // This check depends only on the Region class, not on the bundle, so either every
                // call takes the cast path or every call throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Region::class.java) || Serializable::class.java.isAssignableFrom(Region::class.java)) {
                    region = (bundle.get("region") as Region?) ?: throw IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Region::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"region\" is missing and does not have an android:defaultValue")
            }
            return DepartureFragmentArgs(orderId, expectedExitProofId, region)
        }
    }
}
