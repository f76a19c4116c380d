/*
 * Parcelable sealed result: Eligible carries an ordered list of preferred networks, and Ineligible
 * is one shared stateless instance. Each variant's CREATOR reads back exactly what its
 * writeToParcel wrote, in the same order, so both sides must change together.
 */
package eligibility

import android.os.Parcel
import android.os.Parcelable
import network.PreferredNetwork

sealed interface Eligibility : Parcelable {

    data class Eligible(val preferredNetworks: List<PreferredNetwork>) : Eligibility {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count goes first so the reader knows how many names follow; two networks write
            // 2, then two strings.
            out.writeInt(preferredNetworks.size)
            preferredNetworks.forEach { out.writeString(it.name) }
        }

        companion object CREATOR : Parcelable.Creator<Eligible> {
            override fun createFromParcel(parcel: Parcel): Eligible {
                val length = parcel.readInt()
                return Eligible(
                    MutableList(length) { PreferredNetwork.valueOf(parcel.readString()!!) }
                )
            }

            override fun newArray(size: Int): Array<Eligible?> = arrayOfNulls(size)
        }
    }

    class Ineligible private constructor() : Eligibility {
        override fun describeContents(): Int = 0

        // The singleton carries no state; only a marker value is written.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Ineligible> {
            val instance = Ineligible()
            override fun createFromParcel(parcel: Parcel): Ineligible {
                // Consumes the marker so the parcel position stays aligned, then returns the
                // shared instance.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<Ineligible?> = arrayOfNulls(size)
        }
    }
}
