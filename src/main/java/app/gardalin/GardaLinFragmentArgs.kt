/*
 * Holds the proofId navigation argument, with equality based on that one field and a factory that
 * reads it from a Bundle, failing when the key is absent or its value is null.
 */
package app.gardalin

import android.os.Bundle
import androidx.navigation.NavArgs

class GardaLinFragmentArgs(
    val proofId: String,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GardaLinFragmentArgs) return false

        if (proofId != other.proofId) return false

        return true
    }

    /**
     * The hash uses only proofId, so it matches equals.
     */
    override fun hashCode(): Int {
        var result = proofId.hashCode()
        return result
    }

    override fun toString(): String = "GardaLinFragmentArgs(proofId=$proofId)"

    companion object {
        @JvmStatic
        @Suppress("deprecation")
        fun fromBundle(bundle: Bundle): GardaLinFragmentArgs =
            with(bundle) {
                // Sets the bundle's class loader before any values are read from it.
                classLoader = GardaLinFragmentArgs::class.java.classLoader
                val __proofId =
                    if (containsKey("proofId")) {
                        getString("proofId")
                    } else {
                        throw IllegalArgumentException("Required argument \"proofId\" is missing and does not have an android:defaultValue")
                    }
                // A key that is present but holds null passes the containsKey check and is
                // rejected here with IllegalArgumentException.
                requireNotNull(__proofId) {
                    "Argument \"proofId\" is marked as non-null but was passed a null value."
                }
                GardaLinFragmentArgs(__proofId)
            }
    }
}
