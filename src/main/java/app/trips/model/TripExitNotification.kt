/*
 * Carries a proof id and a notification id between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle the string first and then the int, in the same
 * order.
 */
package app.trips.model

import android.os.Parcel
import android.os.Parcelable

data class TripExitNotification(val proofId: String, val notificationId: Int) :
    Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(proofId)
        out.writeInt(notificationId)
    }

    companion object CREATOR : Parcelable.Creator<TripExitNotification> {
        override fun createFromParcel(parcel: Parcel) =
            TripExitNotification(parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<TripExitNotification?>(size)
    }
}
