/*
 * Parcelable selector item around a GarriniaFieldValue, labelled by its name. The value itself is
 * the only thing written to the parcel and read from it.
 */
package app.selector

import android.os.Parcel
import android.os.Parcelable
import garrinia.GarriniaFieldValue

data class GarriniaFieldValueSelectorItem(val garriniaFieldValue: GarriniaFieldValue) : SelectorItem {
  override val label: String
    get() = garriniaFieldValue.name

  /**
   * Zero means the item carries no file descriptors.
   */
  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(garriniaFieldValue, flags)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<GarriniaFieldValueSelectorItem> = ParcelCreator()

  }

  class ParcelCreator : Parcelable.Creator<GarriniaFieldValueSelectorItem> {

    /**
     * Rebuilds the value with this class's loader; the !! throws on a null entry.
     */
    override fun createFromParcel(parcel: Parcel): GarriniaFieldValueSelectorItem {
      return GarriniaFieldValueSelectorItem(
          parcel.readParcelable(GarriniaFieldValueSelectorItem::class.java.classLoader)!!
      )
    }

    override fun newArray(size: Int): Array<GarriniaFieldValueSelectorItem?> = arrayOfNulls(size)
  }
}
