/*
 * Wraps the two navigations out of the eSim details screen as NavDirections. Companion factories
 * build private data classes, and a NavController reads each one's fixed action id and argument
 * Bundle. The Bundle is rebuilt on every read of arguments. Its keys must match the names the
 * destination reads back.
 */
package io.brarorix.pie.esim.ui.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.brarorix.pie.core.model.LocalDateNavArg
import java.io.Serializable
import res.R

/**
 * Never instantiated; the companion factories are the only entry point, and they return the plain
 * NavDirections type.
 */
class ESimDetailsDirections private constructor() {
  private data class ActionESimDetailsToESimInstallInstructions(
    val activationCode: String,
    val qrCode: String,
    val isNewESim: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_eSimDetails_to_eSimInstallInstructions

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("activationCode", this.activationCode)
        result.putString("qrCode", this.qrCode)
        result.putBoolean("isNewESim", this.isNewESim)
        return result
      }
  }

  private data class ActionESimDetailsToESimDataPlans(
    val regionCode: String,
    val startDate: LocalDateNavArg,
    val eSimId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_eSimDetails_to_eSimDataPlans

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("regionCode", this.regionCode)
        // The test is on the declared class, not the value, so the same branch runs every time; a
        // type implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LocalDateNavArg::class.java)) {
          result.putParcelable("startDate", this.startDate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalDateNavArg::class.java)) {
          result.putSerializable("startDate", this.startDate as Serializable)
        } else {
          // Thrown only when arguments is read, not when the factory builds the direction.
          throw UnsupportedOperationException("${LocalDateNavArg::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        // A null eSimId is still put under its key, so the key is always present.
        result.putString("eSimId", this.eSimId)
        return result
      }
  }

  companion object {
    public fun actionESimDetailsToESimInstallInstructions(
      activationCode: String,
      qrCode: String,
      isNewESim: Boolean
    ): NavDirections = ActionESimDetailsToESimInstallInstructions(activationCode, qrCode,
        isNewESim)

    public fun actionESimDetailsToESimDataPlans(
      regionCode: String,
      startDate: LocalDateNavArg,
      eSimId: String?
    ): NavDirections = ActionESimDetailsToESimDataPlans(regionCode, startDate, eSimId)
  }
}
