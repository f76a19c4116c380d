/*
 * Defines the selection view state and its hand-written Parcel format. writeToParcel writes the
 * country count, each country, the sheet flag as an int, then the tag. createFromParcel must read
 * them back in exactly that order.
 */
package country.selection

import android.os.Parcel
import android.os.Parcelable
import app.model2.Country
import app.mvi.ViewState

data class CountrySelectionViewState(
        val countries: List<Country> = emptyList(),
        val showSelectionSheet: Boolean = false,
        val selectionTag: String = ""
) : ViewState, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many parcelables follow; two countries
        // with the sheet shown write 2, both countries, 1, then the tag.
        dest.writeInt(countries.size)
        countries.forEach { dest.writeParcelable(it, flags) }
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (showSelectionSheet) 1 else 0)
        dest.writeString(selectionTag)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable machinery looks
         * for it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CountrySelectionViewState> = CountrySelectionViewStateCreator()
    }

    class CountrySelectionViewStateCreator: Parcelable.Creator<CountrySelectionViewState> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): CountrySelectionViewState = CountrySelectionViewState(
                countries = arrayListOf<Country?>().apply {
                    val size = source.readInt()
                    for (i in 0 until size) {
                        // readParcelable may yield null, so the list is built as Country? and cast
                        // to List<Country> afterwards.
                        add(source.readParcelable<Country>(CountrySelectionViewState::class.java.classLoader))
                    }
                } as List<Country>,
                showSelectionSheet = source.readInt() != 0,
                selectionTag = source.readString() as String
        )

        override fun newArray(size: Int): Array<CountrySelectionViewState?> {
            return arrayOfNulls(size)
        }
    }
}
