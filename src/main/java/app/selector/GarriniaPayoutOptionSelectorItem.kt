/*
 * Parcelable selector item around a GarriniaPayoutOption, labelled by the option's label. Only the
 * option is written to the parcel and read back.
 */
package app.selector

import android.os.Parcel
import android.os.Parcelable
import garrinia.GarriniaPayoutOption

/**
 * This is not a data class, so equality and hashing go by identity, unlike the other selector
 * items.
 */
class GarriniaPayoutOptionSelectorItem(val garriniaPayoutOption: GarriniaPayoutOption) : SelectorItem {
  override val label: String
    get() = garriniaPayoutOption.label

  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(garriniaPayoutOption, flags)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<GarriniaPayoutOptionSelectorItem> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<GarriniaPayoutOptionSelectorItem> {
    /**
     * The !! throws if the parcel's entry is null.
     */
    override fun createFromParcel(parcel: Parcel): GarriniaPayoutOptionSelectorItem {
      return GarriniaPayoutOptionSelectorItem(
          parcel.readParcelable(GarriniaPayoutOptionSelectorItem::class.java.classLoader)!!
      )
    }

    override fun newArray(size: Int): Array<GarriniaPayoutOptionSelectorItem?> = arrayOfNulls(size)
  }
}
