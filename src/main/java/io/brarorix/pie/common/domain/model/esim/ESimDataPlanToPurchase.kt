/*
 * Pairs a data plan with its chosen start date for purchase, parcels both, and derives the expiry
 * date.
 */
package io.brarorix.pie.common.domain.model.esim

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class ESimDataPlanToPurchase(
    val dataPlan: ESimDataPlan,
    val startDate: LocalDate,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The plan is written inline rather than as a nested Parcelable, so createFromParcel must
        // run ESimDataPlan.CREATOR first and only then read the date.
        dataPlan.writeToParcel(parcel, flags)
        parcel.writeSerializable(startDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ESimDataPlanToPurchase> {
            override fun createFromParcel(parcel: Parcel): ESimDataPlanToPurchase {
                return ESimDataPlanToPurchase(
                    ESimDataPlan.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as LocalDate,
                )
            }

            override fun newArray(size: Int): Array<ESimDataPlanToPurchase?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is computed rather than parcelled: it is 30 days after startDate, so a plan starting on
     * the 1st of a 31-day month expires on the 31st.
     */
    val expiryDate: LocalDate
        get() = startDate.plusDays(30)
}
