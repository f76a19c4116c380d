/*
 * Holds entered card details as a Parcelable. writeToParcel writes the five strings in a fixed
 * order, and CreditCardDataCreator, exposed as CREATOR, reads them back in that same order to
 * rebuild the object.
 */
package payment

import android.os.Parcel
import android.os.Parcelable

/**
 * Credit card details entered by the user.
 */
data class CreditCardData(
    val fullName: String,
    val number: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cvv: String
) : Parcelable {

    /**
     * Derived at construction and not parcelled, so it is recomputed on read; e.g. "12 34-56"
     * becomes "123456".
     */
    val normalizedNumber: String = stripNonDigits(number)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fullName)
        dest.writeString(number)
        dest.writeString(expiryMonth)
        dest.writeString(expiryYear)
        dest.writeString(cvv)
    }

    class CreditCardDataCreator : Parcelable.Creator<CreditCardData> {
        /**
         * Each !! throws if a null string was read, and the read order must match writeToParcel.
         */
        override fun createFromParcel(source: Parcel): CreditCardData =
            CreditCardData(
                fullName = source.readString()!!,
                number = source.readString()!!,
                expiryMonth = source.readString()!!,
                expiryYear = source.readString()!!,
                cvv = source.readString()!!
            )

        override fun newArray(size: Int): Array<CreditCardData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardData> = CreditCardDataCreator()
    }
}
