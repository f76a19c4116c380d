/*
 * Reads the required proofId navigation argument from a Bundle, throwing IllegalArgumentException
 * when the key is absent or maps to null.
 */
package passport

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PassportFragmentArgs(
  public val proofId: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PassportFragmentArgs {
      // Lets the bundle unpack entries using this class's loader.
      bundle.setClassLoader(PassportFragmentArgs::class.java.classLoader)
      val __proofId : String?
      if (bundle.containsKey("proofId")) {
        __proofId = bundle.getString("proofId")
        // containsKey passes for a null entry, so null is checked separately.
        if (__proofId == null) {
          throw IllegalArgumentException("Argument \"proofId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"proofId\" is missing and does not have an android:defaultValue")
      }
      return PassportFragmentArgs(__proofId)
    }
  }
}
