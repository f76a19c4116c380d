/*
 * Single-constant enum implementing Section that parcels itself by constant name and is restored
 * from that name through valueOf.
 */
package proof.section

import android.os.Parcel
import android.os.Parcelable

enum class CustomsStampSection : Section {

    ORDER_RECEIPT_CUSTOMS_STAMP;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CustomsStampSection> {
        override fun createFromParcel(parcel: Parcel): CustomsStampSection {
            // A string that names no constant makes valueOf throw IllegalArgumentException, and a
            // null string fails at !!.
            return CustomsStampSection.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CustomsStampSection?> {
            return arrayOfNulls(size)
        }
    }
}
