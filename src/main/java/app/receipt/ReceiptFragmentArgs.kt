/*
 * Holds the receipt screen's navigation arguments, a proof id and a region, and rebuilds them from
 * a Bundle. fromBundle reads each key in turn and throws IllegalArgumentException when a key is
 * missing or holds null, so any instance it returns has both values.
 */
package app.receipt

import android.os.Bundle
import android.os.Parcelable
import io.brarorix.pie.common.domain.model.Region
import java.io.Serializable
import androidx.navigation.NavArgs

data class ReceiptFragmentArgs(
    val proofId: String,
    val region: Region
) : NavArgs {

    @Suppress("IMPLICIT_CAST_TO_ANY", "ParcelClassLoader")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiptFragmentArgs {
            // Points the bundle at this class's loader so a stored Region object can be resolved
            // when it is read back.
            bundle.classLoader = ReceiptFragmentArgs::class.java.classLoader
            val __proofId : String?
            if (bundle.containsKey("proofId")) {
                __proofId = bundle.getString("proofId")
                if (__proofId == null) {
                    throw IllegalArgumentException("Argument \"proofId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"proofId\" is missing and does not have an android:defaultValue")
            }

            val __region : Region?
            if (bundle.containsKey("region")) {
                // Rejects a Region type that is neither Parcelable nor Serializable with
                // UnsupportedOperationException before any value is read.
                if (!Parcelable::class.java.isAssignableFrom(Region::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Region::class.java)) {
                    throw UnsupportedOperationException(Region::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Cast to the nullable type so a stored null reaches the null check below rather
                // than failing the cast.
                __region = bundle.get("region") as Region?
                if (__region == null) {
                    throw IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"region\" is missing and does not have an android:defaultValue")
            }

            return ReceiptFragmentArgs(__proofId, __region)
        }
    }
}
