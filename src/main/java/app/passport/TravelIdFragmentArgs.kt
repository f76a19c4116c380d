/*
 * Holds the two required string arguments of a navigation destination and rebuilds them from a
 * Bundle. Equality, hashing and toString cover both fields.
 */
package app.passport

import android.os.Bundle
import androidx.navigation.NavArgs

public class TravelIdFragmentArgs(
  public val documentTypeProofId: String,
  public val orderId: String,
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TravelIdFragmentArgs) return false

    if (this.documentTypeProofId != other.documentTypeProofId) return false
    if (this.orderId != other.orderId) return false

    return true
  }

  /**
   * Combines both field hashes with factor 31, so instances that are equal under equals always
   * hash alike.
   */
  public override fun hashCode(): Int {
    var result = this.documentTypeProofId.hashCode()
    result = 31 * result + this.orderId.hashCode()
    return result
  }

  public override fun toString(): String =
      "TravelIdFragmentArgs(documentTypeProofId=${this.documentTypeProofId}, orderId=${this.orderId})"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TravelIdFragmentArgs {
      // Sets the class loader before the reads so the Bundle uses this class's loader when it
      // unpacks.
      bundle.classLoader = TravelIdFragmentArgs::class.java.classLoader
      val __documentTypeProofId : String?
      if (bundle.containsKey("documentTypeProofId")) {
        __documentTypeProofId = bundle.getString("documentTypeProofId")
        if (__documentTypeProofId == null) {
          throw IllegalArgumentException("Argument \"documentTypeProofId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentTypeProofId\" is missing and does not have an android:defaultValue")
      }
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return TravelIdFragmentArgs(__documentTypeProofId, __orderId)
    }
  }
}
