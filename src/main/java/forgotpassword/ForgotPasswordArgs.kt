package forgotpassword

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The forgotten-password screen's argument (written for ForgotPasswordFragment, which reads it
 * by navArgs; the sign-up/sign-in screen's directions put the email under "email").
 */
data class ForgotPasswordArgs(val email: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ForgotPasswordArgs(bundle.getString("email"))
    }
}
