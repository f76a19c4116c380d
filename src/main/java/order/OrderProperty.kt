/*
 * Carries an order's city, country and formatted address through an Android Parcel as three
 * strings in a fixed order.
 */
package order

import android.os.Parcel
import android.os.Parcelable

data class OrderProperty(
    val city: String?,
    val country: String?,
    val formattedAddress: String?,
): Parcelable {
    /**
     * Nulls survive the round trip because writeString accepts null and readString returns it, so
     * a missing city stays null instead of becoming empty.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.city)
        out.writeString(this.country)
        out.writeString(this.formattedAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderProperty> = object : Parcelable.Creator<OrderProperty> {
            // Reads city, country and address in the written order.
            override fun createFromParcel(parcel: Parcel): OrderProperty {
                return OrderProperty(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<OrderProperty?> {
                return arrayOfNulls(size)
            }
        }
    }
}
