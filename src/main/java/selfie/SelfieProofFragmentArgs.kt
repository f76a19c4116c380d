package selfie

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brarorix.pie.common.domain.model.step.Step

/**
 * Typed arguments for the selfie step. Both keys are required, and a missing or null value fails
 * with IllegalArgumentException.
 */
data class SelfieProofFragmentArgs(
  val proofId: String,
  val step: Step
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelfieProofFragmentArgs {
      // Step is Parcelable, so the app's class loader is needed to read it back.
      bundle.classLoader = SelfieProofFragmentArgs::class.java.classLoader
      require(bundle.containsKey("proofId")) { "Required argument \"proofId\" is missing and does not have an android:defaultValue" }
      val proofId = requireNotNull(bundle.getString("proofId")) { "Argument \"proofId\" is marked as non-null but was passed a null value." }
      require(bundle.containsKey("step")) { "Required argument \"step\" is missing and does not have an android:defaultValue" }
      val step = requireNotNull(bundle.getParcelable<Parcelable>("step") as Step?) { "Argument \"step\" is marked as non-null but was passed a null value." }
      return SelfieProofFragmentArgs(proofId, step)
    }
  }
}
