package resetpassword

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The reset-password screen's argument, the reset link's token (written for
 * ResetPasswordFragment, which reads it by navArgs).
 */
data class ResetPasswordArgs(val token: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ResetPasswordArgs(bundle.getString("token").orEmpty())
    }
}
