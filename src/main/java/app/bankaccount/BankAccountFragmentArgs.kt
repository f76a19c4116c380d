/*
 * Rebuilds the fragment's navigation arguments from a Bundle: fromBundle demands a non-null
 * "currency" entry and wraps it in this data class, throwing rather than returning a partial
 * result.
 */
package app.bankaccount

import android.os.Bundle
import android.os.Parcelable
import io.brarorix.pie.common.domain.model.Currency
import java.io.Serializable
import androidx.navigation.NavArgs as h_2

data class BankAccountFragmentArgs(
  val currency: Currency
) : h_2 {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BankAccountFragmentArgs {
      // Set before reading so the bundle can unparcel a Currency with this class's class loader.
      bundle.classLoader = BankAccountFragmentArgs::class.java.classLoader
      val __currency : Currency?
      if (bundle.containsKey("currency")) {
        if (Parcelable::class.java.isAssignableFrom(Currency::class.java) ||
            Serializable::class.java.isAssignableFrom(Currency::class.java)) {
          __currency = bundle.get("currency") as Currency?
        } else {
          throw UnsupportedOperationException(Currency::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected just like a missing key, so
        // currency is never null.
        if (__currency == null) {
          throw IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currency\" is missing and does not have an android:defaultValue")
      }
      return BankAccountFragmentArgs(__currency)
    }
  }
}
