/*
 * Holds a home address under edit and writes it to and reads it from a Parcel, while isValid
 * decides when the address is complete.
 */
package app.address2

import android.os.Parcel
import android.os.Parcelable
import app.model2.Country

data class AddressParams(
    val country: Country? = null,
    val address1: String = "",
    val address2: String = "",
    val city: String = "",
    val postalCode: String = ""
) : Parcelable {
    val isValid: Boolean
        get() {
            return country != null && address1.isNotBlank() && city.isNotBlank() &&
                    postalCode.isNotBlank()
        }

    override fun describeContents(): Int = 0
    /**
     * The write order must match the read order in createFromParcel, because the Parcel stores
     * values positionally with no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(country, flags)
        out.writeString(address1)
        out.writeString(address2)
        out.writeString(city)
        out.writeString(postalCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressParams> = object : Parcelable.Creator<AddressParams> {
            override fun createFromParcel(parcel: Parcel): AddressParams = AddressParams(
                country = parcel.readParcelable(AddressParams::class.java.classLoader),
                address1 = parcel.readString()!!,
                address2 = parcel.readString()!!,
                city = parcel.readString()!!,
                postalCode = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<AddressParams?> = arrayOfNulls(size)
        }
    }
}
