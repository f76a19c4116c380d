/*
 * Payout option with its type, label and the form fields it requires. The whole tree of fields,
 * values and validation rules travels in one parcel, each level written after a count of its
 * children.
 */
package garrinia

import android.os.Parcel
import android.os.Parcelable

data class GarriniaPayoutOption(
    val type: String,
    val label: String,
    val fields: List<GarriniaField>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(label)
        // The count comes before the fields so the reader knows how many nested GarriniaField
        // records follow, since there are no separators between them.
        out.writeInt(fields.size)
        for (field in fields) {
            field.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GarriniaPayoutOption> =
            GarriniaPayoutOptionCreator()
    }

    private class GarriniaPayoutOptionCreator : Parcelable.Creator<GarriniaPayoutOption> {

        override fun createFromParcel(parcel: Parcel): GarriniaPayoutOption {
            val type = parcel.readString()!!
            val label = parcel.readString()!!
            // Reads back in write order: a count of 2 calls GarriniaField.CREATOR twice, and each
            // call consumes one whole field record.
            val fieldsCount = parcel.readInt()
            val fields = ArrayList<GarriniaField>(fieldsCount)

            for (i in 0 until fieldsCount) {
                fields.add(GarriniaField.CREATOR.createFromParcel(parcel))
            }

            return GarriniaPayoutOption(type, label, fields)
        }

        override fun newArray(size: Int): Array<GarriniaPayoutOption?> {
            return arrayOfNulls(size)
        }
    }
}
