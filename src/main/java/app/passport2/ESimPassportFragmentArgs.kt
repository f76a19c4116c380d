/*
 * Rebuilds the single required proofId argument from a navigation Bundle. It throws
 * IllegalArgumentException when the key is missing or holds null.
 */
package app.passport2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ESimPassportFragmentArgs(
    val proofId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ESimPassportFragmentArgs {
            bundle.classLoader = ESimPassportFragmentArgs::class.java.classLoader
            val tmpProofId: String?
            if (bundle.containsKey("proofId")) {
                // A key that is present but holds null is rejected just like a missing key, so
                // proofId is never null.
                tmpProofId = bundle.getString("proofId")
                if (tmpProofId == null) {
                    throw IllegalArgumentException("Argument \"proofId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"proofId\" is missing and does not have an android:defaultValue")
            }
            return ESimPassportFragmentArgs(tmpProofId)
        }
    }
}
