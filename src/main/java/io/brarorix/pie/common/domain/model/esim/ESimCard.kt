/*
 * Holds one eSIM card's identifiers, activation code, QR data, validity dates, preformatted data
 * amounts, used percentage and plan status, and carries them through a Parcel. writeToParcel
 * writes all thirteen fields in declaration order. CREATOR.createFromParcel reads them back by
 * position in that same order, so adding, removing or reordering a field needs a matching change
 * in both methods.
 */
package io.brarorix.pie.common.domain.model.esim

import android.os.Parcel
import android.os.Parcelable
import esim.model.PlanStatus
import java.time.LocalDate

data class ESimCard(
    val id: String,
    val iccid: String,
    val lpaActivationCode: String,
    val regionName: String,
    val regionCode: String,
    val qrCode: String,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val formattedDataLimitInGb: String,
    val formattedRemainingDataLimitInGb: String,
    val formattedUsedDataLimitInGb: String,
    val usedDataPercentage: Int,
    val status: PlanStatus,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(iccid)
        parcel.writeString(lpaActivationCode)
        parcel.writeString(regionName)
        parcel.writeString(regionCode)
        parcel.writeString(qrCode)
        // Both dates go through Java serialization and are cast back to LocalDate when read.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeString(formattedDataLimitInGb)
        parcel.writeString(formattedRemainingDataLimitInGb)
        parcel.writeString(formattedUsedDataLimitInGb)
        parcel.writeInt(usedDataPercentage)
        // Status is stored by enum name and rebuilt with PlanStatus.valueOf, which throws on an
        // unknown name.
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ESimCard> {
            override fun createFromParcel(parcel: Parcel): ESimCard {
                // Arguments follow constructor order, which is also the write order. Every string
                // is asserted non-null, so a null written into any string field throws here.
                return ESimCard(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDate,
                    parcel.readSerializable() as LocalDate,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    PlanStatus.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<ESimCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
