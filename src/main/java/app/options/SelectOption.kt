/*
 * Holds a key and value pair of strings that can pass through a Parcel and be compared by value.
 * writeToParcel writes the key then the value, and CREATOR reads them back in that order, throwing
 * on a null string.
 */
package app.options

import android.os.Parcel
import android.os.Parcelable

class SelectOption(
    private val key: String,
    private val value: String
) : Parcelable {
    fun getKey() = key

    fun getValue() = value

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
    }

    /**
     * Two options are equal only when both key and value match. hashCode mirrors this by combining
     * the same two fields, so equal options hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SelectOption -> false
            key != other.key -> false
            value != other.value -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectOption(key=$key, value=$value)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectOption> = object : Parcelable.Creator<SelectOption> {
            override fun createFromParcel(parcel: Parcel) = SelectOption(
                key = parcel.readString()!!,
                value = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<SelectOption>(size)
        }
    }
}
