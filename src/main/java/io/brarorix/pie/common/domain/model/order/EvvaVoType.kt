/*
 * Defines a Parcelable enum with one constant paired with a lowercase string. fromValue looks that
 * string up, while the parcel form carries the constant's name.
 */
package io.brarorix.pie.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable

enum class EvvaVoType(private val value: String) : Parcelable {
    HYBRID_FLOW("hybrid_flow");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This writes the name rather than the value, because createFromParcel restores it with
        // valueOf, which matches names only.
        out.writeString(name)
    }

    class EvvaVoTypeCreator : Parcelable.Creator<EvvaVoType> {
        override fun createFromParcel(parcel: Parcel): EvvaVoType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<EvvaVoType?> = arrayOfNulls(size)
    }

    companion object LOOKUP {
        @JvmField
        val CREATOR: Parcelable.Creator<EvvaVoType> = EvvaVoTypeCreator()

        private val BY_VALUE = EvvaVoType.entries.associateBy { it.value }

        fun fromValue(value: String?): EvvaVoType? = BY_VALUE[value]
    }
}
