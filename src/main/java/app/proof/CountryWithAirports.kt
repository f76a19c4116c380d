/*
 * Bundles a country with its airports and parcels them as one nested record: the country's fields,
 * then an airport count, then each airport. Country's and Airport's own parcelling is reused
 * directly, so changing their field order also changes this layout.
 */
package app.proof

import android.os.Parcel
import android.os.Parcelable

data class CountryWithAirports(
    val country: Country,
    val airports: List<Airport>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        country = Country.createFromParcel(parcel),
        airports = mutableListOf<Airport>().apply {
            // The count written before the list tells how many airports follow, so a count of 0
            // yields an empty list.
            val size = parcel.readInt()
            repeat(size) {
                add(Airport.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        country.writeToParcel(parcel, flags)
        parcel.writeInt(airports.size)
        airports.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CountryWithAirports> {
        override fun createFromParcel(parcel: Parcel): CountryWithAirports {
            return CountryWithAirports(parcel)
        }

        override fun newArray(size: Int): Array<CountryWithAirports?> {
            return arrayOfNulls(size)
        }
    }
}
