/*
 * Holds the navigation arguments for the steps checklist screen and rebuilds them from a Bundle
 * through fromBundle. All four keys must be present, or an IllegalArgumentException is thrown.
 * orderId, region and timeFrame must also be non-null, while flowType may be stored as null. The
 * three typed arguments are read with Bundle.get and cast, after a runtime check that their class
 * is Parcelable or Serializable.
 */
package steps.checklist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.order.EvvaVoType
import io.brarorix.pie.common.domain.model.proof.SubmissionTimeFrame
import java.io.Serializable

data class StepsChecklistFragmentArgs(
  val orderId: String,
  val region: Region,
  val timeFrame: SubmissionTimeFrame,
  val flowType: EvvaVoType?
) : NavArgs {
  public companion object {
    /**
     * JvmStatic exposes fromBundle as a static method on the class, so Java callers need not go
     * through Companion.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StepsChecklistFragmentArgs {
      // Uses this class's loader so the Parcelable or Serializable values (Region,
      // SubmissionTimeFrame, EvvaVoType) can be read back from the bundle.
      bundle.setClassLoader(StepsChecklistFragmentArgs::class.java.getClassLoader())
      // Each required argument follows the same order: a missing key throws first, then a null
      // value throws. For example, a bundle holding orderId = null fails here, not at
      // construction.
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __region : Region?
      if (bundle.containsKey("region")) {
        // The check looks at the declared class, not the stored value, so it gives the same answer
        // on every call. Enum classes pass because every Kotlin enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(Region::class.java) ||
            Serializable::class.java.isAssignableFrom(Region::class.java)) {
          __region = bundle.get("region") as Region?
        } else {
          throw UnsupportedOperationException(Region::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__region == null) {
          throw IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"region\" is missing and does not have an android:defaultValue")
      }
      val __timeFrame : SubmissionTimeFrame?
      if (bundle.containsKey("timeFrame")) {
        if (Parcelable::class.java.isAssignableFrom(SubmissionTimeFrame::class.java) ||
            Serializable::class.java.isAssignableFrom(SubmissionTimeFrame::class.java)) {
          __timeFrame = bundle.get("timeFrame") as SubmissionTimeFrame?
        } else {
          throw UnsupportedOperationException(SubmissionTimeFrame::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__timeFrame == null) {
          throw IllegalArgumentException("Argument \"timeFrame\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"timeFrame\" is missing and does not have an android:defaultValue")
      }
      // Unlike the three arguments above, a null flowType is accepted. The key itself is still
      // required, so a bundle without flowType throws below.
      val __flowType : EvvaVoType?
      if (bundle.containsKey("flowType")) {
        if (Parcelable::class.java.isAssignableFrom(EvvaVoType::class.java) ||
            Serializable::class.java.isAssignableFrom(EvvaVoType::class.java)) {
          __flowType = bundle.get("flowType") as EvvaVoType?
        } else {
          throw UnsupportedOperationException(EvvaVoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
      }
      // Every null path has already thrown, so the three non-null locals smart-cast to non-null
      // here.
      return StepsChecklistFragmentArgs(__orderId, __region, __timeFrame, __flowType)
    }
  }
}
