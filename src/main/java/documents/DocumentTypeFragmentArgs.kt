/*
 * Rebuilds the document-type screen's three required navigation arguments from a Bundle and
 * refuses to return a partial result. fromBundle reads proofId, then step, then orderId. A missing
 * key and a key that maps to null both throw IllegalArgumentException, each with its own message.
 * When several arguments are bad, only the first in that order is reported.
 */
package documents

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brarorix.pie.common.domain.model.step.Step
import java.io.Serializable

data class DocumentTypeFragmentArgs(
    val proofId: String,
    val step: Step,
    val orderId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentTypeFragmentArgs {
            // The bundle gets this class's class loader before any read, so the Parcelable or
            // Serializable Step value can be unmarshalled.
            bundle.classLoader = DocumentTypeFragmentArgs::class.java.classLoader
            val proofId: String
            if (bundle.containsKey("proofId")) {
                proofId = bundle.getString("proofId") ?: throw IllegalArgumentException("Argument \"proofId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"proofId\" is missing and does not have an android:defaultValue")
            }
            val step: Step
            if (bundle.containsKey("step")) {
                // This runtime check throws UnsupportedOperationException before reading if Step
                // is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(Step::class.java) && !Serializable::class.java.isAssignableFrom(Step::class.java)) {
                    throw UnsupportedOperationException(Step::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // bundle.get returns an untyped value. It is cast to a nullable Step, and the
                // elvis throws on null. A stored value of another type fails the cast with
                // ClassCastException instead.
                step = bundle.get("step") as Step? ?: throw IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue")
            }
            val orderId: String
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return DocumentTypeFragmentArgs(proofId, step, orderId)
        }
    }
}
