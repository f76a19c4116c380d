/*
 * Rebuilds navigation arguments from a Bundle and requires both ssoProvider and idToken. Each key
 * is checked in turn for presence, for a type that can be stored in a Bundle, and for a non-null
 * value. The first failure throws, so a bundle missing both keys reports ssoProvider.
 */
package app.signup

import android.os.Bundle
import android.os.Parcelable
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.sso.SSOToken
import java.io.Serializable
import androidx.navigation.NavArgs

data class CountryOfResidenceFragmentArgs(
    val ssoProvider: SSOProvider,
    val idToken: SSOToken,
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): CountryOfResidenceFragmentArgs {
            // Sets the loader used to unparcel stored values, so that custom types such as
            // SSOProvider can be resolved.
            bundle.classLoader = CountryOfResidenceFragmentArgs::class.java.classLoader
            val ssoProvider: SSOProvider?
            if (bundle.containsKey("ssoProvider")) {
                // Checks the class itself before reading. A type that is neither Parcelable nor
                // Serializable throws UnsupportedOperationException.
                if (
                    !Parcelable::class.java.isAssignableFrom(SSOProvider::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SSOProvider::class.java)
                ) {
                    throw UnsupportedOperationException(SSOProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null passes containsKey and then fails the null
                // check below. That gives an IllegalArgumentException about a null value rather
                // than a missing-argument error.
                ssoProvider = bundle.get("ssoProvider") as SSOProvider?
                if (ssoProvider == null) {
                    throw IllegalArgumentException("Argument \"ssoProvider\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ssoProvider\" is missing and does not have an android:defaultValue")
            }
            val idToken: SSOToken?
            if (bundle.containsKey("idToken")) {
                if (
                    !Parcelable::class.java.isAssignableFrom(SSOToken::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SSOToken::class.java)
                ) {
                    throw UnsupportedOperationException(SSOToken::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Runs the same three checks as for ssoProvider, reached only after ssoProvider
                // has passed.
                idToken = bundle.get("idToken") as SSOToken?
                if (idToken == null) {
                    throw IllegalArgumentException("Argument \"idToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idToken\" is missing and does not have an android:defaultValue")
            }
            return CountryOfResidenceFragmentArgs(ssoProvider, idToken)
        }
    }
}
