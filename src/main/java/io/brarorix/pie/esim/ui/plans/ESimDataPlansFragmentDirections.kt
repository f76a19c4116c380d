/*
 * Builds the navigation action from the data plans screen to purchase, packing the optional eSim
 * id and the chosen plan into a Bundle. New actions come only from the companion factory, because
 * both the outer constructor and the action class are private.
 */
package io.brarorix.pie.esim.ui.plans

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.brarorix.pie.common.domain.model.esim.ESimDataPlanToPurchase
import java.io.Serializable
import res.R

class ESimDataPlansFragmentDirections private constructor() {
  private data class ActionESimDataPlansToESimPurchase(
    public val eSimId: String?,
    public val dataPlanToPurchase: ESimDataPlanToPurchase
  ) : NavDirections {
    public override val actionId: Int = R.id.action_eSimDataPlans_to_eSimPurchase

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null eSimId is still stored under its key, as a null string.
        result.putString("eSimId", this.eSimId)
        // The type is checked at runtime: Parcelable is tried first and Serializable second, and a
        // type that is neither makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(ESimDataPlanToPurchase::class.java)) {
          result.putParcelable("dataPlanToPurchase", this.dataPlanToPurchase as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ESimDataPlanToPurchase::class.java)) {
          result.putSerializable("dataPlanToPurchase", this.dataPlanToPurchase as Serializable)
        } else {
          throw UnsupportedOperationException(ESimDataPlanToPurchase::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionESimDataPlansToESimPurchase(eSimId: String?,
        dataPlanToPurchase: ESimDataPlanToPurchase): NavDirections =
        ActionESimDataPlansToESimPurchase(eSimId, dataPlanToPurchase)
  }
}
