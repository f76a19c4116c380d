/*
 * Carries the one required navigation argument, proofId, and rebuilds it from a Bundle, throwing
 * IllegalArgumentException when the key is absent or holds null.
 */
package app.receipt2

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ReceiptStickerFragmentArgs(
  /**
   * Argument representing the proof id.
   */
  public val proofId: String,
) : NavArgs {
  public companion object {
    /**
     * Deserializes arguments from a [Bundle] to [ReceiptStickerFragmentArgs].
     */
    @JvmStatic
    @JvmName(name = "fromBundle")
    public fun fromBundle(bundle: Bundle): ReceiptStickerFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.classLoader = ReceiptStickerFragmentArgs::class.java.classLoader
      val __proofId : String?
      if (bundle.containsKey("proofId")) {
        __proofId = bundle.getString("proofId")
        // containsKey is true even when the stored value is null, so this separate check is what
        // enforces non-null.
        if (__proofId == null) {
          throw IllegalArgumentException("Argument \"proofId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"proofId\" is missing and does not have an android:defaultValue")
      }
      return ReceiptStickerFragmentArgs(__proofId)
    }
  }
}
