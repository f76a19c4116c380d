/*
 * Stateless singleton section that still writes one int, so reading it consumes that int and hands
 * back the same instance.
 */
package proof.section

import android.os.Parcel
import android.os.Parcelable

data object PieCounterSection : BaseSection() {
    @JvmField
    val CREATOR: Parcelable.Creator<PieCounterSection> = object : Parcelable.Creator<PieCounterSection> {
        override fun createFromParcel(parcel: Parcel): PieCounterSection {
            // Consumes the marker written by writeToParcel so that later reads from the same
            // parcel stay aligned.
            parcel.readInt()
            return PieCounterSection
        }

        override fun newArray(size: Int): Array<PieCounterSection?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }
}
