/*
 * Pairs the steps section to open with an optional location so the pair can travel inside a
 * Parcel, writing and reading the step before the location.
 */
package app.refund.summary

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import proof.section.StepsSection

data class SectionToNavigate(val step: StepsSection, val location: Location?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(step, flags)
        out.writeParcelable(location, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<SectionToNavigate> {
        /**
         * The step must read back non-null or !! throws a NullPointerException, while the location
         * may stay null.
         */
        override fun createFromParcel(source: Parcel): SectionToNavigate =
                SectionToNavigate(
                        source.readParcelable(SectionToNavigate::class.java.classLoader)!!,
                        source.readParcelable(SectionToNavigate::class.java.classLoader))

        override fun newArray(size: Int): Array<SectionToNavigate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionToNavigate> = ParcelCreator()
    }
}
