/*
 * Builds the navigation actions that leave the welcome screen. Each action pairs an action id from
 * OnboardingViewIds with a Bundle of arguments. Callers use the companion factories, which hide
 * the private data classes behind the NavDirections type. The navigation framework then reads
 * actionId and arguments from that object. Each read of arguments builds a new Bundle, and the
 * class of each argument type decides whether it is stored as Parcelable or Serializable.
 */
package io.brarorix.pie.onboarding.ui.old.welcome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.sso.SSOToken
import io.brarorix.pie.onboarding.ui.old.signup.AuthType
import java.io.Serializable
import rv.OnboardingViewIds

internal class WelcomeDirections private constructor() {
  companion object {
    /**
     * authType defaults to null, so the resulting Bundle can carry a null under "authType".
     */
    fun actionWelcomeToSignUpSignIn(authType: AuthType? = null): NavDirections =
        ActionWelcomeToSignUpSignIn(authType)

    fun actionWelcomeToCountryOfResidence(ssoProvider: SSOProvider, idToken: SSOToken): NavDirections = ActionWelcomeToCountryOfResidence(ssoProvider, idToken)

    fun actionWelcomeToResetPassword(token: String): NavDirections = ActionWelcomeToResetPassword(token)
  }

  private data class ActionWelcomeToSignUpSignIn(
    val authType: AuthType? = null
  ) : NavDirections {
    override val actionId: Int = OnboardingViewIds.welcomeToSignUpSignIn

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // If AuthType is neither Parcelable nor Serializable, the "authType" key is left out
        // silently. ActionWelcomeToCountryOfResidence throws in that case instead.
        if (Parcelable::class.java.isAssignableFrom(AuthType::class.java)) {
          result.putParcelable("authType", this.authType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
          result.putSerializable("authType", this.authType as Serializable?)
        }
        return result
      }
  }

  private data class ActionWelcomeToCountryOfResidence(
    val ssoProvider: SSOProvider,
    val idToken: SSOToken
  ) : NavDirections {
    override val actionId: Int = OnboardingViewIds.welcomeToCountryOfResidence

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Parcelable check comes first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SSOProvider::class.java)) {
          result.putParcelable("ssoProvider", this.ssoProvider as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SSOProvider::class.java)) {
          result.putSerializable("ssoProvider", this.ssoProvider as Serializable)
        } else {
          // This throws only when arguments is read, not when the action is created.
          throw UnsupportedOperationException(SSOProvider::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SSOToken::class.java)) {
          result.putParcelable("idToken", this.idToken as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SSOToken::class.java)) {
          result.putSerializable("idToken",
              this.idToken as Serializable)
        } else {
          throw UnsupportedOperationException(SSOToken::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionWelcomeToResetPassword(
    val token: String
  ) : NavDirections {
    override val actionId: Int = OnboardingViewIds.welcomeToResetPassword

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving destination must read the token back under the same "token" key.
        result.putString("token", this.token)
        return result
      }
  }
}
