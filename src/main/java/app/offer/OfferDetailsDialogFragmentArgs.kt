/*
 * Reads the required, non-null "offer" argument from a Bundle into a typed holder, throwing when
 * the key is absent, holds null, or Offer cannot be stored in a Bundle.
 */
package app.offer

import android.os.Bundle
import android.os.Parcelable
import io.brarorix.pie.common.domain.model.offer.Offer
import java.io.Serializable
import androidx.navigation.NavArgs

data class OfferDetailsDialogFragmentArgs(public val offer: Offer) : NavArgs {
    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): app.offer.OfferDetailsDialogFragmentArgs {
            // Sets the class loader so the Bundle can unmarshal the app's Offer class.
            bundle.classLoader = app.offer.OfferDetailsDialogFragmentArgs::class.java.getClassLoader()
            val __offer : Offer?
            if (bundle.containsKey("offer")) {
                // Only Parcelable or Serializable types can come from a Bundle; this check
                // inspects the class, not the stored value.
                if (Parcelable::class.java.isAssignableFrom(Offer::class.java) ||
                        Serializable::class.java.isAssignableFrom(Offer::class.java)) {
                    __offer = bundle.get("offer") as Offer?
                } else {
                    throw UnsupportedOperationException(Offer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__offer == null) {
                    throw IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"offer\" is missing and does not have an android:defaultValue")
            }
            return app.offer.OfferDetailsDialogFragmentArgs(__offer)
        }
    }
}
