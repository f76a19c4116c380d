/*
 * Carries an airport's code, name and coordinates, and flattens them into an Android Parcel and
 * back so the value can be passed between components.
 */
package app.proof

import android.os.Parcel
import android.os.Parcelable

data class Airport(
    val iata: String,
    val name: String,
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    /**
     * Reads the fields in the exact order writeToParcel writes them, and a null string read here
     * throws through the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iata)
        parcel.writeString(name)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Airport> {
        override fun createFromParcel(parcel: Parcel): Airport = Airport(parcel)
        override fun newArray(size: Int): Array<Airport?> = arrayOfNulls(size)
    }
}
