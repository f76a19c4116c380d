/*
 * Parcelable mode flag choosing between signing in and signing up.
 */
package io.brarorix.pie.onboarding.ui.old.signup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AuthType : Parcelable {
    SIGN_IN, SIGN_UP
}
