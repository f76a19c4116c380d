/*
 * Builds the navigation action from the sign-up/sign-in screen to the forgot-password screen,
 * passing the entered email under the "email" argument key; the private constructor leaves the
 * companion factory as the only entry point.
 */
package io.brarorix.pie.onboarding.ui.old.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import io.brarorix.pie.onboarding.R

internal class SignUpSignInDirections private constructor() {
  companion object {
    fun actionSignUpSignInToForgotPassword(email: String): NavDirections =
        ActionSignUpSignInToForgotPassword(email)
  }

  private data class ActionSignUpSignInToForgotPassword(
    private val email: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_sign_up_sign_in_to_forgot_password

    /**
     * A new Bundle is built on every read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }
}
