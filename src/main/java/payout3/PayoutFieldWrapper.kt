/*
 * Pairs a GarriniaField with an optional error message so that both can be passed as one
 * Parcelable, and compares wrappers by both values. writeToParcel writes the field first and then
 * the error. The nested creator reads them back in that same order and throws if the parcel holds
 * a null field.
 */
package payout3

import android.os.Parcel
import android.os.Parcelable
import garrinia.GarriniaField

class PayoutFieldWrapper(val field: GarriniaField, val error: String?) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayoutFieldWrapper) return false

        if (field != other.field) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = field.hashCode()
        // A null error adds 0, so wrappers that are equal by equals also hash equally.
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // This order must match createFromParcel: field first, then error. A mismatch would
            // misread the parcel.
            writeParcelable(field, flags)
            writeString(error)
        }
    }


    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutFieldWrapper> = FieldWrapperCreator()
    }

    class FieldWrapperCreator : Parcelable.Creator<PayoutFieldWrapper> {
        override fun createFromParcel(parcel: Parcel): PayoutFieldWrapper {
            return PayoutFieldWrapper(
                    run {
                        // The classloader-taking readParcelable overload is deprecated on newer
                        // Android levels, hence the suppression. The !! throws when the parcel
                        // held a null field.
                        @Suppress("DEPRECATION")
                        parcel.readParcelable(PayoutFieldWrapper::class.java.classLoader)
                    }!!,
                    parcel.readString(),
            )
        }
        override fun newArray(size: Int): Array<PayoutFieldWrapper?> = arrayOfNulls(size)
    }

    override fun toString(): String = """GarriniaFieldWrapper(field=$field, error=$error)"""
}
