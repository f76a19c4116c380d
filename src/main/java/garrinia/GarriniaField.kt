/*
 * Holds one form field of a payout option, which can be carried in a parcel: its key, label, input
 * type, validation rules and selectable values. writeToParcel flattens the field, its
 * GarriniaFieldValidationDesc and each GarriniaFieldValue in one fixed sequence. The private
 * creator reads them back in exactly that sequence, so both sides must change together. Nested
 * objects are written by their own writeToParcel with no class header, which is why the creator
 * reads them back through their CREATOR directly.
 */
package garrinia

import android.os.Parcel
import android.os.Parcelable

data class GarriniaField(
    val key: String,
    val label: String,
    val type: GarriniaFieldType,
    val refreshRequirementsOnChange: Boolean,
    val validationDesc: GarriniaFieldValidationDesc,
    val fieldValues: List<GarriniaFieldValue>
) : Parcelable {
    /** The field's name in the form's value cache (its key); the option values under their other name. */
    val name: String get() = key
    val values: List<GarriniaFieldValue> get() = fieldValues

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(label)
        out.writeString(type.name)
        // The Boolean is stored as an int, 1 for true and 0 for false; any non-zero value reads
        // back as true.
        out.writeInt(if (refreshRequirementsOnChange) 1 else 0)
        validationDesc.writeToParcel(out, flags)
        // The count prefix tells the reader how many value records follow; an empty list writes 0
        // and reads back as an empty list.
        out.writeInt(fieldValues.size)
        for (fieldValue in fieldValues) {
            fieldValue.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GarriniaField> = GarriniaFieldCreator()
    }

    private class GarriniaFieldCreator : Parcelable.Creator<GarriniaField> {

        override fun createFromParcel(parcel: Parcel): GarriniaField {
            val key = parcel.readString()!!
            val label = parcel.readString()!!
            // The enum is stored by its name; valueOf throws if the name matches no constant.
            val type = GarriniaFieldType.valueOf(parcel.readString()!!)
            val refreshRequirementsOnChange = parcel.readInt() != 0
            val validationDesc = GarriniaFieldValidationDesc.CREATOR.createFromParcel(parcel)
            val fieldValuesCount = parcel.readInt()
            val fieldValues = ArrayList<GarriniaFieldValue>(fieldValuesCount)

            for (i in 0 until fieldValuesCount) {
                fieldValues.add(GarriniaFieldValue.CREATOR.createFromParcel(parcel))
            }

            return GarriniaField(
                key,
                label,
                type,
                refreshRequirementsOnChange,
                validationDesc,
                fieldValues
            )
        }

        override fun newArray(size: Int): Array<GarriniaField?> {
            return arrayOfNulls(size)
        }
    }
}
