/*
 * Reads the required title and subtitle String arguments from a Bundle, throwing
 * IllegalArgumentException when either key is missing or holds null.
 */
package app.offer

import android.os.Bundle
import androidx.navigation.NavArgs

data class RedeemOfferDialogFragmentArgs(
    public val title: String,
    public val subtitle: String
) : NavArgs {
    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): app.offer.RedeemOfferDialogFragmentArgs {
            bundle.classLoader = app.offer.RedeemOfferDialogFragmentArgs::class.java.getClassLoader()
            // Title is checked before subtitle, so when both are missing the exception names
            // title.
            val __title : String?
            if (bundle.containsKey("title")) {
                // getString also returns null when the key holds a non-String value, which then
                // fails the null check below.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __subtitle : String?
            if (bundle.containsKey("subtitle")) {
                __subtitle = bundle.getString("subtitle")
                if (__subtitle == null) {
                    throw IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null here because every other path threw.
            return app.offer.RedeemOfferDialogFragmentArgs(__title, __subtitle)
        }
    }
}
