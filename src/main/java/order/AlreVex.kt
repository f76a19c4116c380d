/*
 * Carries a refund's expiration date, status and badge through an Android Parcel; CREATOR must
 * read the fields in exactly the order writeToParcel writes them.
 */
package order

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class AlreVex(
    val expirationDate: LocalDate,
    val status: RefundStatus,
    val badge: String,
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(this.expirationDate)
        // Stored by enum constant name, such as OUTSTANDING, so the reader uses valueOf rather
        // than fromRawValue.
        out.writeString(this.status.name)
        out.writeString(this.badge)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlreVex> = object : Parcelable.Creator<AlreVex> {
            override fun createFromParcel(parcel: Parcel): AlreVex {
                // A null string or an unknown status name in the parcel throws here.
                return AlreVex(
                    (parcel.readSerializable() as LocalDate),
                    status = RefundStatus.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<AlreVex?> {
                return arrayOfNulls(size)
            }
        }
    }
}
