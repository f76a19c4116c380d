/*
 * Rebuilds navigation arguments from a Bundle and requires both a non-null proof id string and a
 * region object. A missing key or a null value throws IllegalArgumentException, since neither
 * argument has a default.
 */
package app.proof.residence

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brarorix.pie.common.domain.model.Region
import java.io.Serializable

data class ProofOfResidenceFragmentArgs(
    val proofId: String,
    val region: Region
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProofOfResidenceFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the Region object when it is read
            // below.
            bundle.classLoader = ProofOfResidenceFragmentArgs::class.java.classLoader
            val __proofId : String?
            if (bundle.containsKey("proofId")) {
                __proofId = bundle.getString("proofId")
                if (__proofId == null) {
                    throw IllegalArgumentException("Argument \"proofId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"proofId\" is missing and does not have an android:defaultValue")
            }
            val __region : Region?
            if (bundle.containsKey("region")) {
                // Region is read with the untyped get and then cast, which is allowed only if its
                // class is Parcelable or Serializable. Otherwise UnsupportedOperationException is
                // thrown.
                if (Parcelable::class.java.isAssignableFrom(Region::class.java) ||
                    Serializable::class.java.isAssignableFrom(Region::class.java)) {
                    __region = bundle.get("region") as Region?
                } else {
                    throw UnsupportedOperationException(Region::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
                }
                if (__region == null) {
                    throw IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"region\" is missing and does not have an android:defaultValue")
            }
            // Both values have passed the presence and null checks, so the nullable locals are
            // smart-cast to non-null here.
            return ProofOfResidenceFragmentArgs(__proofId, __region)
        }
    }
}
