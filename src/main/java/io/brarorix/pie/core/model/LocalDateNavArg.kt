/*
 * Wraps a LocalDate so it can travel through Android's Parcel mechanism, written as a
 * Java-serialized object and rebuilt by the CREATOR that Android looks up through the static
 * field. Equality and hashing depend on the wrapped date alone.
 */
package io.brarorix.pie.core.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

/**
 * Parcelable holder for LocalDate which can be passed as navigation argument.
 */
class LocalDateNavArg(val date: LocalDate) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalDateNavArg) return false

        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun toString(): String {
        return "LocalDateNavArg(date=$date)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(date)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalDateNavArg> {
            // Reading must mirror writeToParcel: one serializable value, cast back to LocalDate.
            override fun createFromParcel(instream: Parcel) =
                LocalDateNavArg(instream.readSerializable() as LocalDate)

            override fun newArray(size: Int) = arrayOfNulls<LocalDateNavArg>(size)
        }
    }
}
