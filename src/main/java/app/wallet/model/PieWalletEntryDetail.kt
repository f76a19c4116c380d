/*
 * Parcelable label and text pair.
 */
package app.wallet.model

import android.os.Parcel
import android.os.Parcelable

data class PieWalletEntryDetail(
    val label: String,
    val text: String) : Parcelable {

    /**
     * Fields are written label then text, the same order createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(label)
            writeString(text)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<PieWalletEntryDetail> {
        /**
         * Both strings are read with !!, so a null written into the parcel makes reading fail.
         */
        override fun createFromParcel(parcel: Parcel): PieWalletEntryDetail {
            return PieWalletEntryDetail(
                label = parcel.readString()!!,
                text = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PieWalletEntryDetail?> {
            return arrayOfNulls(size)
        }
    }
}
