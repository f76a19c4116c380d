/*
 * Holds the eSIM regions screen's single navigation argument and rebuilds it from a Bundle.
 * fromBundle sets the class loader, then requires a non-null startDate under that exact key and
 * throws otherwise.
 */
package esim.regions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brarorix.pie.core.model.LocalDateNavArg
import java.io.Serializable

data class ESimRegionsFragmentArgs(
    val startDate: LocalDateNavArg,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ESimRegionsFragmentArgs {
            // The class loader must be set before reading so the custom LocalDateNavArg type can
            // be restored.
            bundle.classLoader = ESimRegionsFragmentArgs::class.java.classLoader
            val __startDate : LocalDateNavArg?
            if (bundle.containsKey("startDate")) {
                // This runtime check rejects any type that is neither Parcelable nor Serializable,
                // since a Bundle cannot hold it.
                if (Parcelable::class.java.isAssignableFrom(LocalDateNavArg::class.java) || Serializable::class.java.isAssignableFrom(LocalDateNavArg::class.java)) {
                    __startDate = bundle.get("startDate") as LocalDateNavArg?
                    if (__startDate == null) {
                        throw IllegalArgumentException("Argument \"startDate\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(LocalDateNavArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // No default value exists, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"startDate\" is missing and does not have an android:defaultValue")
            }
            return ESimRegionsFragmentArgs(__startDate)
        }
    }
}
