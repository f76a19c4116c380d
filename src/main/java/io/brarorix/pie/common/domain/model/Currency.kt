/*
 * Holds a currency's name, code and payout methods, and parcels it by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package io.brarorix.pie.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import payment.PaymentMethod

data class Currency(
    val name: String,
    val code: String,
    val availablePayoutMethods: Set<PaymentMethod>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        // The count goes first so the reader knows how many method names follow; an empty set
        // writes 0 and reads back empty.
        parcel.writeInt(availablePayoutMethods.size)
        for (method in availablePayoutMethods) {
            parcel.writeString(method.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Currency> {
            override fun createFromParcel(parcel: Parcel): Currency {
                val name = parcel.readString()!!
                val code = parcel.readString()!!
                val size = parcel.readInt()
                // LinkedHashSet keeps the methods in the order they were written.
                val methods = LinkedHashSet<PaymentMethod>(size)
                repeat(size) {
                    // Methods are stored by enum name, and valueOf throws on a name the
                    // PaymentMethod enum lacks.
                    methods.add(PaymentMethod.valueOf(parcel.readString()!!))
                }
                return Currency(name, code, methods)
            }

            override fun newArray(size: Int): Array<Currency?> {
                return arrayOfNulls(size)
            }
        }
    }
}
