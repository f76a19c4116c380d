/*
 * Holds a country name and its two-letter code, and parcels them as two strings in field order so
 * the value can travel inside Android parcels.
 */
package app.proof

import android.os.Parcel
import android.os.Parcelable

data class Country(val name: String, val alpha2Code: String): Parcelable {

    /**
     * The order must match writeToParcel, with name first and then code.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(alpha2Code)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country = Country(parcel)
        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }
}
