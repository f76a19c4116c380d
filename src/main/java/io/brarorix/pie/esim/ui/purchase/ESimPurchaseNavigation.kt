/*
 * Builds the NavDirections for the action from the purchase screen to the install screen. create
 * wraps the values in a private data class, which maps them to that action's id and to a Bundle
 * keyed activationCode, qrCode and isNewESim.
 */
package io.brarorix.pie.esim.ui.purchase

import android.os.Bundle
import androidx.navigation.NavDirections
import esim.R

class ESimPurchaseNavigation {
    companion object {
        fun create(
            activationCode: String,
            qrCode: String,
            isNewESim: Boolean = true
        ): NavDirections {
            return ActionESimPurchaseToESimInstall(activationCode = activationCode, qrCode = qrCode, isNewESim = isNewESim)
        }
    }

    private data class ActionESimPurchaseToESimInstall(
        val activationCode: String,
        val qrCode: String,
        val isNewESim: Boolean
    ): NavDirections {
        override val actionId: Int = R.id.action_eSimPurchase_to_eSimInstall

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("activationCode", this.activationCode)
                result.putString("qrCode", this.qrCode)
                result.putBoolean("isNewESim", this.isNewESim)
                return result
            }
    }
}
