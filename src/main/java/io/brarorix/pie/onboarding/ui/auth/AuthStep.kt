package io.brarorix.pie.onboarding.ui.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The card shown on the auth screen. Steps that carry an email keep what the user typed when
 * moving between cards.
 */
sealed class AuthStep : Parcelable {
    @Parcelize
    data object Welcome : AuthStep()

    @Parcelize
    data class SignUp(val email: String) : AuthStep()

    @Parcelize
    data class SignUpWithPasskeyStep(val email: String) : AuthStep()

    @Parcelize
    data class SignIn(val email: String) : AuthStep()

    @Parcelize
    data class ForgotPassword(val email: String) : AuthStep()

    @Parcelize
    data class EmailSent(val email: String) : AuthStep()

    @Parcelize
    data class ResetPassword(val token: String) : AuthStep()

    @Parcelize
    data class SelectCountry(val origin: SignUpMethod) : AuthStep()
}
