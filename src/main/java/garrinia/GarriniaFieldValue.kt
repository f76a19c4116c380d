/*
 * One selectable option of a form field, a key with its display name, written to a parcel as two
 * strings.
 */
package garrinia

import android.os.Parcel
import android.os.Parcelable

data class GarriniaFieldValue(
    val key: String,
    val name: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GarriniaFieldValue> =
            GarriniaFieldValueCreator()
    }

    private class GarriniaFieldValueCreator : Parcelable.Creator<GarriniaFieldValue> {

        /**
         * Strings are read in write order, key then name; a null string fails the !! check and
         * throws.
         */
        override fun createFromParcel(parcel: Parcel): GarriniaFieldValue {
            val key = parcel.readString()!!
            val name = parcel.readString()!!

            return GarriniaFieldValue(key, name)
        }

        override fun newArray(size: Int): Array<GarriniaFieldValue?> {
            return arrayOfNulls(size)
        }
    }
}
