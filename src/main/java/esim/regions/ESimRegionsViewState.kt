/*
 * View state for an eSIM regions screen, holding a progress flag and a region list, with a
 * hand-written parcel form. The layout is the flag as an int, then the list size, then each region
 * through writeParcelable. createFromParcel must read these values back in exactly that order.
 */
package esim.regions

import android.os.Parcel
import android.os.Parcelable
import app.mvi.ViewState
import esim.model.Region2 as Region

data class ESimRegionsViewState(
    val inProgress: Boolean = false,
    val regions: List<Region> = emptyList(),
) : ViewState, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) = with(out) {
        // Written as 1 or 0; the reader treats any nonzero int as true.
        writeInt(if (inProgress) 1 else 0)
        // The size prefix tells the reader how many entries follow. An empty list writes 0 and
        // reads back no entries.
        writeInt(regions.size)
        regions.forEach { region -> writeParcelable(region, flags) }
    }

    class ESimRegionsViewStateCreator : Parcelable.Creator<ESimRegionsViewState> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): ESimRegionsViewState = with(source) {
            // Kotlin evaluates named arguments in the order written, so the flag is read before
            // the size, matching the write order.
            ESimRegionsViewState(
                inProgress = source.readInt() != 0,
                // Entries are taken as read; a null entry is kept, not rejected.
                regions = (0 until readInt()).map {
                    source.readParcelable<Region>(ESimRegionsViewState::class.java.classLoader)
                } as List<Region>,
            )
        }

        override fun newArray(size: Int): Array<ESimRegionsViewState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ESimRegionsViewState> = ESimRegionsViewStateCreator()
    }
}
