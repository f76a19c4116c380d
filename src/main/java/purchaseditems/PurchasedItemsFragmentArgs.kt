/*
 * Turns a navigation Bundle into the fragment's three required arguments, proofId, orderId and
 * location. fromBundle reads them in that order and throws on the first one that is missing or
 * stored as null, so a valid Bundle must hold all three with non-null values.
 */
package purchaseditems

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs

data class PurchasedItemsFragmentArgs(
  val proofId: String,
  val orderId: String,
  val location: Location
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PurchasedItemsFragmentArgs {
      // The class loader is set before any read so that the Parcelable Location can be unparceled
      // with this class's loader.
      bundle.classLoader = PurchasedItemsFragmentArgs::class.java.classLoader
      val __proofId : String?
      if (bundle.containsKey("proofId")) {
        __proofId = bundle.getString("proofId")
        if (__proofId == null) {
          throw IllegalArgumentException("Argument \"proofId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"proofId\" is missing and does not have an android:defaultValue")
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
      val __location : Location?
      if (bundle.containsKey("location")) {
        // Location implements Parcelable, so the first condition holds.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
            Serializable::class.java.isAssignableFrom(Location::class.java)) {
          // Bundle.get is untyped. Casting to the nullable Location? lets a stored null reach the
          // null check below, while a value of another type fails the cast with
          // ClassCastException.
          __location = bundle.get("location") as Location?
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__location == null) {
          throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
      }
      // All three locals are proven non-null at this point, so they smart-cast to the
      // constructor's non-null types.
      return PurchasedItemsFragmentArgs(__proofId, __orderId, __location)
    }
  }
}
