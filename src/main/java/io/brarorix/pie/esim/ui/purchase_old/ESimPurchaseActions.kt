/*
 * Builds the navigation action from the eSIM purchase screen to the install screen. The activation
 * code, QR code and new-eSIM flag are wrapped in a private NavDirections implementation, and
 * callers get it only through createAction.
 */
package io.brarorix.pie.esim.ui.purchase_old

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res.LayoutIds

class ESimPurchaseActions {

    companion object {

        /**
         * isNewESim defaults to true, so callers that pass only the two codes navigate as a new
         * eSIM install.
         */
        fun createAction(activationCode: String, qrCode: String, isNewESim: Boolean = true): NavDirections {
            return ESimInstallArgs(activationCode, qrCode, isNewESim)
        }
    }

    private data class ESimInstallArgs(
        private val activationCode: String,
        private val qrCode: String,
        private val isNewESim: Boolean
    ) : NavDirections {
        override val actionId: Int = LayoutIds.actionESimPurchaseToESimInstall

        /**
         * A new Bundle is built on every read, and its key strings must match the argument names
         * the install destination reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("activationCode", activationCode)
                putString("qrCode", qrCode)
                putBoolean("isNewESim", isNewESim)
            }

        override fun toString(): String =
            "ActionESimPurchaseToESimInstall(activationCode=$activationCode, qrCode=$qrCode, isNewESim=$isNewESim)"
    }
}
