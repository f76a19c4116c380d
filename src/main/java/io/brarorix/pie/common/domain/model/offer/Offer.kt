/*
 * Holds one offer and lets it travel through an Android Parcel. writeToParcel writes the ten
 * fields in a fixed order, and OfferCreator reads them back in that same order. The enum is
 * written by its name, the date as a Serializable, and the Boolean as an int.
 */
package io.brarorix.pie.common.domain.model.offer

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class Offer(
    val id: String,
    val propertyId: String,
    val title: String,
    val description: String,
    val type: OfferType,
    val expiresOn: LocalDate,
    val isClaimed: Boolean,
    val propertyName: String,
    val imageUrl: String?,
    val discountAmountString: String?,
) : Parcelable {
    /**
     * This is still true on the expiry day itself. It is computed from the device's current date
     * each time it is read, so it is never stored in the parcel.
     */
    val isActive: Boolean get() = !expiresOn.isBefore(LocalDate.now())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(propertyId)
            writeString(title)
            writeString(description)
            // This stores the constant name, such as "DISCOUNT", not the lowercase value.
            // createFromParcel restores it with valueOf, which matches names only.
            writeString(type.name)
            writeSerializable(expiresOn)
            writeInt(if (isClaimed) 1 else 0)
            writeString(propertyName)
            writeString(imageUrl)
            writeString(discountAmountString)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offer> = OfferCreator()
    }

    class OfferCreator : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            // Reads must follow the write order field by field. The eight non-null fields throw
            // NullPointerException via !! if the parcel holds null there, while imageUrl and
            // discountAmountString may come back null.
            return Offer(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                OfferType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as LocalDate,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Offer>(size)
    }
}
