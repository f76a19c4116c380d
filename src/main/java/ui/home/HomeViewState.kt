/*
 * Home screen view state with no data, parcelable by writing and reading a single int marker.
 */
package ui.home

import android.os.Parcel
import android.os.Parcelable
import app.mvi.ViewState

class HomeViewState : ViewState {
    override fun describeContents(): Int {
        return 0
    }

    // The state has no fields; only a marker value is written.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<HomeViewState> {
        override fun createFromParcel(parcel: Parcel): HomeViewState {
            // Reads the marker so the parcel position matches what writeToParcel wrote; its value
            // is not checked.
            parcel.readInt()
            return HomeViewState()
        }

        override fun newArray(size: Int): Array<HomeViewState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeViewState> = Creator()
    }
}
