package io.brarorix.pie.onboarding.ui.auth

import android.os.Parcelable
import app.onboarding.card.SignUpWithPasskeyParams
import kotlinx.parcelize.Parcelize
import onboarding.signup2.SignUpParams

/**
 * How the user started signing up; kept in the SelectCountry step so the sign-up can finish once
 * a country is picked.
 */
sealed class SignUpMethod : Parcelable {
    @Parcelize
    data class Password(val signUpParams: SignUpParams) : SignUpMethod()

    @Parcelize
    data class Passkey(val signUpWithPasskeyParams: SignUpWithPasskeyParams) : SignUpMethod()

    @Parcelize
    data class GoogleSso(val ssoToken: String) : SignUpMethod()
}
