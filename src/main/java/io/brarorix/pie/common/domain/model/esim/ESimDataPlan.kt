/*
 * Describes an eSIM data plan offer with preformatted limit and price strings and flattens it into
 * a Parcel. Its seven fields are written and read in one fixed order, which ESimDataPlanToPurchase
 * also relies on.
 */
package io.brarorix.pie.common.domain.model.esim

import android.os.Parcel
import android.os.Parcelable

data class ESimDataPlan(
    val id: String,
    val regionCode: String,
    val regionName: String,
    val dataLimit: String,
    val price: String,
    val strikedThroughPrice: String?,
    val paymentRequired: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(regionCode)
        parcel.writeString(regionName)
        parcel.writeString(dataLimit)
        parcel.writeString(price)
        // This is the only nullable field. writeString and readString carry null through, which is
        // why it is read without !!.
        parcel.writeString(strikedThroughPrice)
        // The boolean is written as 1 or 0, and on reading any nonzero value counts as true.
        parcel.writeInt(if (paymentRequired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ESimDataPlan> {
            override fun createFromParcel(parcel: Parcel): ESimDataPlan {
                return ESimDataPlan(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<ESimDataPlan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
