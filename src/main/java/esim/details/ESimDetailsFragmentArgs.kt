/*
 * Rebuilds the eSim details screen's required card argument from a navigation Bundle, failing
 * loudly when it is absent or null.
 */
package esim.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brarorix.pie.common.domain.model.esim.ESimCard
import java.io.Serializable

data class ESimDetailsFragmentArgs(
    val eSim: ESimCard
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ESimDetailsFragmentArgs {
            // Sets the class loader first so the stored card can be unmarshalled when it is read
            // back.
            bundle.classLoader = ESimDetailsFragmentArgs::class.java.classLoader
            val __eSim : ESimCard?
            if (bundle.containsKey("eSim")) {
                // Checks that the card type is Parcelable or Serializable before casting the raw
                // Bundle value.
                if (Parcelable::class.java.isAssignableFrom(ESimCard::class.java) ||
                    Serializable::class.java.isAssignableFrom(ESimCard::class.java)
                ) {
                    __eSim = bundle.get("eSim") as ESimCard?
                } else {
                    throw UnsupportedOperationException(ESimCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, just like a missing key.
                if (__eSim == null) {
                    throw IllegalArgumentException("Argument \"eSim\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eSim\" is missing and does not have an android:defaultValue")
            }
            // Only reached with a non-null card.
            return ESimDetailsFragmentArgs(__eSim)
        }
    }
}
