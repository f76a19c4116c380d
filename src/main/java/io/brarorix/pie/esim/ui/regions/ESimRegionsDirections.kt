/*
 * Packages a region code, a start date and an optional eSim id into a NavDirections. The factory
 * exposes the private data class only through that interface, and its Bundle is rebuilt on every
 * read of arguments.
 */
package io.brarorix.pie.esim.ui.regions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.LayoutIds
import io.brarorix.pie.core.model.LocalDateNavArg
import java.io.Serializable

class ESimRegionsDirections {
  public companion object ESimRegionsDirectionsFactory {
    public fun createAction(
      regionCode: String,
      startDate: LocalDateNavArg,
      eSimId: String? = null,
    ): NavDirections = ActionESimRegionsToESimDataPlans(regionCode, startDate, eSimId)
  }

  private data class ActionESimRegionsToESimDataPlans(
    private val regionCode: String,
    private val startDate: LocalDateNavArg,
    private val eSimId: String?,
  ) : NavDirections {
    public override val actionId: Int = LayoutIds.layoutRes9

    public override val arguments: Bundle
      get() {
        val bundle = Bundle()
        bundle.putString("regionCode", regionCode)
        // Parcelable is tested first, so a type that implements both is stored as Parcelable. If
        // it implements neither, the exception is thrown only when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(LocalDateNavArg::class.java)) {
          bundle.putParcelable("startDate", startDate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalDateNavArg::class.java)) {
          bundle.putSerializable("startDate", startDate as Serializable)
        } else {
          throw UnsupportedOperationException(LocalDateNavArg::class.java.getName()
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null eSimId is still stored under its key.
        bundle.putString("eSimId", eSimId)
        return bundle
      }
  }
}
