/*
 * Holds the optional auth mode for the sign-up/sign-in destination and rebuilds it from a
 * navigation Bundle. When the key is absent, authType is null, the same as the constructor
 * default.
 */
package onboarding.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brarorix.pie.onboarding.ui.old.signup.AuthType
import java.io.Serializable

data class SignUpSignInFragmentArgs(
    val authType: AuthType? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpSignInFragmentArgs {
            // Setting the class loader lets values stored in the bundle be unmarshalled with this
            // app's classes.
            bundle.classLoader = SignUpSignInFragmentArgs::class.java.classLoader
            return SignUpSignInFragmentArgs(
                if (bundle.containsKey("authType")) {
                    // Enums are Serializable on the JVM, so an enum AuthType passes this check.
                    if (Parcelable::class.java.isAssignableFrom(AuthType::class.java) || Serializable::class.java.isAssignableFrom(
                            AuthType::class.java
                        )
                    ) {
                        // A key that is present but holds null also yields null.
                        bundle.get("authType") as AuthType?
                    } else {
                        // Reached only if AuthType is neither Parcelable nor Serializable.
                        throw UnsupportedOperationException(
                            "${AuthType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    null
                }
            )
        }

    }
}
