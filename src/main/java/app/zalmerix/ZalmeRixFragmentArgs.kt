/*
 * Rebuilds the required proofId navigation argument from a Bundle and fails at once rather than
 * yield args without an id.
 */
package app.zalmerix

import android.os.Bundle
import androidx.navigation.NavArgs

data class ZalmeRixFragmentArgs(
        val proofId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalmeRixFragmentArgs {
            // The bundle's class loader is set before any read, so its values are unparcelled with
            // a loader that can see this app's classes.
            bundle.classLoader = ZalmeRixFragmentArgs::class.java.classLoader
            val __proofId : String?
            if (bundle.containsKey("proofId")) {
                __proofId = bundle.getString("proofId")
                if (__proofId == null) {
                    throw IllegalArgumentException("Argument \"proofId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"proofId\" is missing and does not have an android:defaultValue")
            }
            return ZalmeRixFragmentArgs(__proofId)
        }
    }
}
