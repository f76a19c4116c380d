package app.signin

import android.os.Parcelable
import app.validation.PatternValidator
import kotlinx.parcelize.Parcelize

/**
 * Email and password entered on the sign-in card.
 */
@Parcelize
data class SignInParams(
    val email: String = "",
    val password: String = "",
) : Parcelable {

    /**
     * A well-formed email and a non-blank password are needed before signing in.
     */
    fun isValid(): Boolean = PatternValidator.isValid(email) && password.isNotBlank()
}
