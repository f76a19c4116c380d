/*
 * Validation rules for a form field, carried across parcels: an optional minimum and maximum
 * length and a pattern.
 */
package garrinia

import android.os.Parcel
import android.os.Parcelable

data class GarriniaFieldValidationDesc(
    val minLength: Int?,
    val maxLength: Int?,
    val regex: Regex
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable length is written as a presence flag, followed by the value only when
        // present, so null and zero stay distinct.
        if (minLength == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minLength)
        }
        if (maxLength == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxLength)
        }
        // The Regex goes through Java serialization; the reader casts it back and throws if any
        // other type arrives.
        out.writeSerializable(regex)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GarriniaFieldValidationDesc> =
            GarriniaFieldValidationDescCreator()
    }

    private class GarriniaFieldValidationDescCreator :
        Parcelable.Creator<GarriniaFieldValidationDesc> {

        override fun createFromParcel(parcel: Parcel): GarriniaFieldValidationDesc {
            // Flag then value are read in write order: the ints 1, 8 give 8, while a lone 0 gives
            // null and the next int belongs to maxLength.
            val minLength = if (parcel.readInt() == 0) null else parcel.readInt()
            val maxLength = if (parcel.readInt() == 0) null else parcel.readInt()
            val regex = parcel.readSerializable() as Regex

            return GarriniaFieldValidationDesc(minLength, maxLength, regex)
        }

        override fun newArray(size: Int): Array<GarriniaFieldValidationDesc?> {
            return arrayOfNulls(size)
        }
    }
}
