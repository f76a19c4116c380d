/*
 * Builds the navigation action that leaves the reset-password screen for sign-in and carries an
 * optional AuthType. A caller gets it from actionToSignIn, and the nav controller reads its
 * actionId and arguments.
 */
package io.brarorix.pie.onboarding.ui.old.reset_password

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.brarorix.pie.onboarding.ui.old.signup.AuthType
import java.io.Serializable
import onboardingresources.OnboardingViewIds

internal class ResetPasswordDirections private constructor() {
    internal companion object {
        fun actionToSignIn(
            authType: AuthType?
        ): NavDirections = ActionResetPasswordToSignUpSignIn(authType)
    }

    private data class ActionResetPasswordToSignUpSignIn(
        val authType: AuthType? = null
    ) : NavDirections {
        /**
         * The destination id is fixed, so instances differ only in their argument.
         */
        override val actionId: Int =
            OnboardingViewIds.ACTION_RESET_PASSWORD_TO_SIGN_IN

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The bundle type is chosen from AuthType's class, not from the value: Parcelable
                // is tried first, then Serializable, and if neither matches the bundle stays
                // empty. A null authType is still stored under "authType" as null.
                if (Parcelable::class.java.isAssignableFrom(AuthType::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putParcelable("authType", this.authType as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
                    result.putSerializable("authType", this.authType as? Serializable)
                }
                return result
            }
    }
}
