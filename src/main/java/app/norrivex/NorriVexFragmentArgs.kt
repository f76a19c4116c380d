/*
 * Rebuilds the NorriVex screen's navigation arguments from a Bundle, and all five keys must be
 * present. Each key is checked in a fixed order, so the first missing or rejected argument decides
 * which exception is thrown. The two object-typed arguments are first checked to be Parcelable or
 * Serializable before the bundle value is cast.
 */
package app.norrivex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brarorix.pie.common.domain.model.order.EvvaVoType
import io.brarorix.pie.common.domain.model.step.Step
import java.io.Serializable

data class NorriVexFragmentArgs(
  val proofId: String,
  val step: Step,
  val orderId: String,
  val isGeoLocationRequired: Boolean,
  val flowType: EvvaVoType?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NorriVexFragmentArgs {
      // Points the bundle at this class's loader so the Step and EvvaVoType values stored in it
      // can be unpacked with classes the bundle's own loader may not know.
      bundle.classLoader = NorriVexFragmentArgs::class.java.classLoader
      val __proofId : String?
      if (bundle.containsKey("proofId")) {
        __proofId = bundle.getString("proofId")
        // A key that is present but holds null is also rejected, so proofId ends up a non-null
        // string.
        if (__proofId == null) {
          throw IllegalArgumentException("Argument \"proofId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"proofId\" is missing and does not have an android:defaultValue")
      }
      val __step : Step?
      if (bundle.containsKey("step")) {
        // Checks the declared type at runtime. If Step were neither Parcelable nor Serializable,
        // this throws UnsupportedOperationException before any cast is tried.
        if (Parcelable::class.java.isAssignableFrom(Step::class.java) ||
            Serializable::class.java.isAssignableFrom(Step::class.java)) {
          __step = bundle.get("step") as Step?
          if (__step == null) {
            throw IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Step::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue")
      }
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __isGeoLocationRequired : Boolean
      if (bundle.containsKey("isGeoLocationRequired")) {
        // getBoolean cannot return null, so this primitive needs only a presence check.
        __isGeoLocationRequired = bundle.getBoolean("isGeoLocationRequired")
      } else {
        throw
            IllegalArgumentException("Required argument \"isGeoLocationRequired\" is missing and does not have an android:defaultValue")
      }
      val __flowType : EvvaVoType?
      if (bundle.containsKey("flowType")) {
        if (Parcelable::class.java.isAssignableFrom(EvvaVoType::class.java) ||
            Serializable::class.java.isAssignableFrom(EvvaVoType::class.java)) {
          // Unlike step, a stored null is accepted here, but the key itself must still be present.
          __flowType = bundle.get("flowType") as EvvaVoType?
        } else {
          throw UnsupportedOperationException(EvvaVoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
      }
      return NorriVexFragmentArgs(__proofId, __step, __orderId, __isGeoLocationRequired,
          __flowType)
    }
  }
}
