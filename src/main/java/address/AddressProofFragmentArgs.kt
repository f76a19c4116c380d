/*
 * Rebuilds the address proof step's typed arguments from a navigation Bundle, throwing
 * IllegalArgumentException when the "step" key is absent or holds null.
 */
package address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brarorix.pie.common.domain.model.step.Step

/**
 * Typed arguments for the address proof step. The step is required.
 */
data class AddressProofFragmentArgs(
  val step: Step
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddressProofFragmentArgs {
      // The class loader is set before reading so that the Parcelable Step can be unmarshalled
      // from the bundle.
      bundle.classLoader = AddressProofFragmentArgs::class.java.classLoader
      require(bundle.containsKey("step")) { "Required argument \"step\" is missing and does not have an android:defaultValue" }
      val step = requireNotNull(bundle.getParcelable<Parcelable>("step") as Step?) { "Argument \"step\" is marked as non-null but was passed a null value." }
      return AddressProofFragmentArgs(step)
    }
  }
}
