/*
 * Parcelable country record whose writeToParcel and CountryCreator share one field order: id as an
 * int, then name, isoCode and iso3Code as strings.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

/**
 * Country model
 */
data class Country(
    val id: Int,
    val name: String,
    val isoCode: String,
    val iso3Code: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeString(isoCode)
        writeString(iso3Code)
    }

    class CountryCreator : Parcelable.Creator<Country> {
        /**
         * Every string field is non-null, so a null read from the parcel throws
         * NullPointerException instead of building a partial Country.
         */
        override fun createFromParcel(source: Parcel): Country = with(source) {
            Country(
                id = readInt(),
                name = readString()!!,
                isoCode = readString()!!,
                iso3Code = readString()!!
            )
        }

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = CountryCreator()
    }

}
