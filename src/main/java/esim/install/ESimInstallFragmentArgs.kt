/*
 * Carries the navigation arguments for the eSIM install screen and rebuilds them from a Bundle.
 * fromBundle throws IllegalArgumentException when either string code is missing or null, and sets
 * isNewESim to true when its key is absent.
 */
package esim.install

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ESimInstallFragmentArgs(
  public val activationCode: String,
  public val qrCode: String,
  public val isNewESim: Boolean = true,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ESimInstallFragmentArgs {
      bundle.setClassLoader(ESimInstallFragmentArgs::class.java.classLoader)
      val __activationCode : String?
      if (bundle.containsKey("activationCode")) {
        __activationCode = bundle.getString("activationCode")
        // A key can be present but hold null, so this check is needed in addition to containsKey
        // and gives a different message.
        if (__activationCode == null) {
          throw IllegalArgumentException("Argument \"activationCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activationCode\" is missing and does not have an android:defaultValue")
      }
      val __qrCode : String?
      if (bundle.containsKey("qrCode")) {
        __qrCode = bundle.getString("qrCode")
        if (__qrCode == null) {
          throw IllegalArgumentException("Argument \"qrCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"qrCode\" is missing and does not have an android:defaultValue")
      }
      // A missing key gives true, the same as the constructor default. A present key is read as
      // stored.
      val __isNewESim : Boolean
      if (bundle.containsKey("isNewESim")) {
        __isNewESim = bundle.getBoolean("isNewESim")
      } else {
        __isNewESim = true
      }
      return ESimInstallFragmentArgs(__activationCode, __qrCode, __isNewESim)
    }
  }
}
