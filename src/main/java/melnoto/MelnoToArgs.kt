package melnoto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brarorix.pie.common.domain.model.step.Step

/**
 * Typed arguments for the receipt and customs stamp step: the order's reference number (its id)
 * and the step. Both keys are required.
 */
data class MelnoToArgs(
  val referenceNumber: String,
  val step: Step
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MelnoToArgs {
      bundle.classLoader = MelnoToArgs::class.java.classLoader
      require(bundle.containsKey("referenceNumber")) { "Required argument \"referenceNumber\" is missing and does not have an android:defaultValue" }
      val referenceNumber = requireNotNull(bundle.getString("referenceNumber")) { "Argument \"referenceNumber\" is marked as non-null but was passed a null value." }
      require(bundle.containsKey("step")) { "Required argument \"step\" is missing and does not have an android:defaultValue" }
      val step = requireNotNull(bundle.getParcelable<Parcelable>("step") as Step?) { "Argument \"step\" is marked as non-null but was passed a null value." }
      return MelnoToArgs(referenceNumber, step)
    }
  }
}
