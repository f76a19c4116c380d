/*
 * Carries a card's nickname and holder names and makes them Parcelable by writing the three
 * strings and reading them back in the same order.
 */
package app.payment.card

import android.os.Parcel
import android.os.Parcelable

data class CreditCardDetails(
    val nickName: String?,
    val firstName: String,
    val lastName: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nickName)
        out.writeString(firstName)
        out.writeString(lastName)
    }

    class CardDetailsCreator : Parcelable.Creator<CreditCardDetails> {
        /**
         * First and last name are asserted non-null on read. This holds for parcels written by
         * writeToParcel, since both fields are non-null there, while the nickname may come back
         * null.
         */
        override fun createFromParcel(parcel: Parcel): CreditCardDetails =
            CreditCardDetails(
                nickName = parcel.readString(),
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                )

        override fun newArray(size: Int): Array<CreditCardDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardDetails> = CardDetailsCreator()
    }
}
