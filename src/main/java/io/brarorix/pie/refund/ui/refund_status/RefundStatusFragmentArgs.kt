/*
 * Rebuilds the refund status screen's two required arguments from a Bundle under the keys orderId
 * and status. fromBundle checks each key in turn and throws IllegalArgumentException when a key is
 * absent or holds null, so any returned instance has both values set.
 */
package io.brarorix.pie.refund.ui.refund_status

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brarorix.pie.refund.ui.refund_status.RefundStatusFragment.Status
import java.io.Serializable

data class RefundStatusFragmentArgs(
    val orderId: String,
    val status: Status
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RefundStatusFragmentArgs {
            // Sets the class loader before reading, so stored values are unmarshalled with this
            // class's loader.
            bundle.classLoader = RefundStatusFragmentArgs::class.java.classLoader
            val orderId: String
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId")
                    ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }

            val status: Status?
            if (bundle.containsKey("status")) {
                // Status is an enum and therefore Serializable, so this check passes and the
                // UnsupportedOperationException branch is not reached.
                if (Parcelable::class.java.isAssignableFrom(Status::class.java) || Serializable::class.java.isAssignableFrom(
                        Status::class.java
                    )
                ) {
                    // A value stored under status that is not a Status makes this cast throw
                    // ClassCastException.
                    status = bundle["status"] as Status?
                } else {
                    throw UnsupportedOperationException(Status::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (status == null) {
                    throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
            }
            return RefundStatusFragmentArgs(orderId, status)
        }
    }
}
