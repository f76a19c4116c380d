/*
 * Rebuilds the customs stamp screen's navigation arguments from a Bundle. It requires a non-null
 * string under the key proofId and throws IllegalArgumentException when that key is absent or
 * holds null.
 */
package app.customs.stamp

import android.os.Bundle
import androidx.navigation.NavArgs

data class CustomsStampFragmentArgs(val proofId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomsStampFragmentArgs {
            bundle.classLoader = CustomsStampFragmentArgs::class.java.classLoader
            val proofId: String
            // A missing key and a key present with a null value fail with different messages.
            if (bundle.containsKey("proofId")) {
                proofId = bundle.getString("proofId")
                    ?: throw IllegalArgumentException(
                        "Argument \"proofId\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"proofId\" is missing and does not have an android:defaultValue"
                )
            }
            return CustomsStampFragmentArgs(proofId)
        }
    }
}
