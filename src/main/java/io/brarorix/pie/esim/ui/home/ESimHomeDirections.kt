/*
 * Builds the navigation directions used by the eSim home screen. Three companion factories each
 * return a NavDirections: the action id comes from LayoutIds, and a Bundle carries any argument.
 * The details route wraps an ESimCard in a private data class that builds a new Bundle each time
 * arguments is read.
 */
package io.brarorix.pie.esim.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.brarorix.pie.common.domain.model.esim.ESimCard
import java.io.Serializable
import app.res.LayoutIds

class ESimHomeDirections {
  private data class ActionESimHomeToESimDetails(
    public val eSim: ESimCard
  ) : NavDirections {
    override public val actionId: Int = LayoutIds.actionESimHomeToESimDetails

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the ESimCard class, not the instance, and Parcelable is tried first,
        // so a type implementing both is stored with putParcelable under the key eSim. A type
        // implementing neither throws on every read of arguments.
        if (Parcelable::class.java.isAssignableFrom(ESimCard::class.java)) {
          result.putParcelable("eSim", eSim as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ESimCard::class.java)) {
          result.putSerializable("eSim", eSim as Serializable)
        } else {
          throw UnsupportedOperationException(ESimCard::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The passport step (first option) takes the passport proof id; the start date (second) none.
     */
    public fun toFirstOption(proofId: String): NavDirections = object : NavDirections {
      override val actionId: Int = LayoutIds.firstOptionAction
      // Unlike the details route, this Bundle is built once, when the object is created.
      override val arguments: Bundle = Bundle().apply { putString("proofId", proofId) }
    }

    public fun toSecondOption(): NavDirections = ActionOnlyNavDirections(LayoutIds.secondOptionAction)

    public fun toESimDetails(eSim: ESimCard): NavDirections = ActionESimHomeToESimDetails(eSim)
  }
}
