/*
 * Rebuilds the expected-exit screen's three arguments from a navigation Bundle. It reads proofId,
 * step and orderId in that order and throws on the first one that is absent or null, so the
 * returned object always holds non-null values.
 */
package app.exit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brarorix.pie.common.domain.model.step.Step
import java.io.Serializable

data class ExpectedExitFragmentArgs(
    val proofId: String
, val step: Step
, val orderId: String
) : NavArgs {

    companion object {

        @JvmStatic
        @Suppress("deprecation")
        fun fromBundle(bundle: Bundle): ExpectedExitFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any read, so the Step
            // value can be unmarshalled with the app's own classes.
            bundle.classLoader = ExpectedExitFragmentArgs::class.java.classLoader
            val tmpProofId: String?
            if (bundle.containsKey("proofId")) {
                tmpProofId = bundle.getString("proofId")
                if (tmpProofId == null) {
                    throw IllegalArgumentException("Argument \"proofId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"proofId\" is missing and does not have an android:defaultValue")
            }
            val tmpStep : Step
            if (bundle.containsKey("step")) {
                // Step is read only when its class implements Parcelable or Serializable;
                // otherwise the call ends in UnsupportedOperationException even though the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(Step::class.java) ||
                    Serializable::class.java.isAssignableFrom(Step::class.java)) {
                    // Reads the value untyped and casts it; a stored null becomes
                    // IllegalArgumentException, while a non-null value of another type fails the
                    // cast.
                    tmpStep = bundle.get("step") as Step?
                            ?: throw IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Step::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue")
            }
            val tmpOrderId: String?
            if (bundle.containsKey("orderId")) {
                tmpOrderId = bundle.getString("orderId")
                if (tmpOrderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return ExpectedExitFragmentArgs(tmpProofId, tmpStep, tmpOrderId)
        }
    }
}
