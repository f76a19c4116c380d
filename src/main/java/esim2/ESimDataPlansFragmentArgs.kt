/*
 * Rebuilds a NavArgs value from a Bundle, checking which keys must be present. regionCode and
 * startDate are required and must be non-null, so a missing key or a null value throws
 * IllegalArgumentException. eSimId is optional and comes back as null when absent.
 */
package esim2

import android.os.Bundle
import android.os.Parcelable
import io.brarorix.pie.core.model.LocalDateNavArg
import java.io.Serializable
import androidx.navigation.NavArgs

data class ESimDataPlansFragmentArgs(
    val regionCode: String,
    val startDate: LocalDateNavArg,
    val eSimId: String?,
) : NavArgs {
    companion object {
        @Suppress("INLINE_FROM_HIGHER_PLATFORM")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ESimDataPlansFragmentArgs {
            // The class loader is set before any read so that the bundle can unmarshal the
            // LocalDateNavArg stored under startDate.
            bundle.classLoader = ESimDataPlansFragmentArgs::class.java.classLoader
            val __regionCode: String = if (bundle.containsKey("regionCode")) {
                val regionCode = bundle.getString("regionCode")
                if (regionCode == null) {
                    throw IllegalArgumentException("Argument \"regionCode\" is marked as non-null but was passed a null value.")
                } else {
                    regionCode
                }
            } else {
                throw IllegalArgumentException("Required argument \"regionCode\" is missing and does not have an android:defaultValue")
            }
            val __startDate: LocalDateNavArg = if (bundle.containsKey("startDate")) {
                // This check tests the class, not the stored value, so it gives the same answer on
                // every call. If LocalDateNavArg implemented neither interface, every call would
                // throw UnsupportedOperationException, even with the key present.
                if (Parcelable::class.java.isAssignableFrom(LocalDateNavArg::class.java) || Serializable::class.java.isAssignableFrom(LocalDateNavArg::class.java)) {
                    // A stored value of some other type fails the cast with ClassCastException
                    // rather than IllegalArgumentException.
                    bundle.get("startDate") as LocalDateNavArg?
                        ?: throw IllegalArgumentException("Argument \"startDate\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(LocalDateNavArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startDate\" is missing and does not have an android:defaultValue")
            }
            return ESimDataPlansFragmentArgs(regionCode = __regionCode, startDate = __startDate,
                    eSimId = if (bundle.containsKey("eSimId")) {
                        bundle.getString("eSimId")
                    } else {
                        null
                    })
        }
    }
}
