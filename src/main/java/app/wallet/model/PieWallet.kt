/*
 * Parcelable wallet balance holding formatted text, a float amount and an optional currency.
 */
package app.wallet.model

import android.os.Parcel
import android.os.Parcelable

data class PieWallet(
    val formattedBalance: String,
    val balanceFloat: Float,
    val currency: String?
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel; reordering would misread fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(formattedBalance)
            writeFloat(balanceFloat)
            writeString(currency)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<PieWallet> {
        /**
         * formattedBalance is read with !!, so a parcel holding null there fails; currency may be
         * null.
         */
        override fun createFromParcel(parcel: Parcel): PieWallet {
            return PieWallet(
                formattedBalance = parcel.readString()!!,
                balanceFloat = parcel.readFloat(),
                currency = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PieWallet?> {
            return arrayOfNulls(size)
        }
    }
}
