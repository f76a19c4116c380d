/*
 * Wraps a Country as a parcelable selector item whose label is the country name. Only the country
 * is written to the parcel and read back from it.
 */
package app.selector

import android.os.Parcel
import android.os.Parcelable
import app.model2.Country

data class CountrySelectorItem(val country: Country) : SelectorItem {
  override val label: String
    get() = country.name

  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(country, flags)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CountrySelectorItem> = ParcelCreator()

  }

  class ParcelCreator : Parcelable.Creator<CountrySelectorItem> {
    /**
     * Reads the country back with this class's loader; the !! throws if the parcel held null.
     */
    override fun createFromParcel(parcel: Parcel): CountrySelectorItem = CountrySelectorItem(
        parcel.readParcelable(CountrySelectorItem::class.java.classLoader)!!
    )

    override fun newArray(size: Int): Array<CountrySelectorItem?> = arrayOfNulls(size)
  }
}
