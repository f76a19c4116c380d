/*
 * Holds the address screen's state and turns each processor result into a new copy of it.
 * withResult picks a reducer by result type; each reducer sets the progress flag and events, while
 * the other fields carry over. writeToParcel and ParcelCreator must handle the same fields in the
 * same order, so a change to one needs the matching change to the other.
 */
package address

import address2.AddressResult
import android.os.Parcel
import android.os.Parcelable
import app.account.Address
import app.model2.Country
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateUnitEvent

data class AddressViewState(val inProgress: Boolean,
                            val countries: List<Country>,
                            val currentCountryId: Int?,
                            val address: ViewStateEvent<Address>?,
                            val saveSuccess: ViewStateUnitEvent?,
                            val error: ViewStateErrorEvent?) : ViewStateResult<AddressResult>, Parcelable {

    /**
     * Looks up the country whose id matches currentCountryId; null when no id is set or no loaded
     * country has that id.
     */
    val currentCountry : Country? get() = currentCountryId?.let { id -> countries.firstOrNull { it.id == id } }

    override fun withResult(result: AddressResult): AddressViewState =
        when (result) {
            is AddressResult.Loading -> reduceLoading(result)
            is AddressResult.ErrorResult -> reduceError(result)
            is AddressResult.DataResult -> reduceLoaded(result)
            is AddressResult.Idle -> reduceSaved(result)
        }

    /**
     * Reports finished whenever no request is in progress.
     */
    override fun isFinished(): Boolean = !inProgress

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (inProgress) 1 else 0)
        out.writeInt(countries.size)
        countries.forEach {
            out.writeParcelable(it, flags)
        }
        // A flag int comes before the id so that null can be told apart: null writes only 0, while
        // id 7 writes 1 then 7.
        if (currentCountryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(currentCountryId)
        }
        out.writeParcelable(address, flags)
        out.writeParcelable(saveSuccess, flags)
        out.writeParcelable(error, flags)
    }

    /**
     * Replaces countries and selection with the loaded data; a null address in the result also
     * clears any earlier address event, and saveSuccess is left as it was.
     */
    private fun reduceLoaded(result: AddressResult.DataResult): AddressViewState =
        copy(inProgress = false, countries = result.countries, currentCountryId = result.currentCountryId, address = result.address?.let { ViewStateEvent(it) }, error = null)

    /**
     * Keeps countries, address and selection, so data already shown survives a failed request.
     */
    private fun reduceError(result: AddressResult.ErrorResult): AddressViewState =
        copy(inProgress = false, error = ViewStateErrorEvent(result.throwable))

    private fun reduceLoading(result: AddressResult.Loading): AddressViewState =
        copy(inProgress = true, error = null)

    /**
     * A new event is created for every Idle result, and any error is cleared.
     */
    private fun reduceSaved(result: AddressResult.Idle): AddressViewState =
        copy(inProgress = false, saveSuccess = ViewStateUnitEvent(), error = null)

    class ParcelCreator : Parcelable.Creator<AddressViewState> {
        override fun newArray(size: Int): Array<AddressViewState?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): AddressViewState {
            val classLoader = AddressViewState::class.java.classLoader
            val inProgress = parcel.readInt() != 0
            val countrySize = parcel.readInt()
            val countries = ArrayList<Country>(countrySize)
            for (countryIndex in 0 until countrySize) {
                // Countries are written as non-null values, so each read is asserted non-null.
                countries.add(parcel.readParcelable(classLoader)!!)
            }
            // Reads the presence flag first; only a nonzero flag is followed by the id.
            val currentCountryId = if (parcel.readInt() == 0) { null } else parcel.readInt()
            val address = parcel.readParcelable<ViewStateEvent<Address>>(classLoader)
            val success = parcel.readParcelable<ViewStateUnitEvent>(classLoader)
            val error = parcel.readParcelable<ViewStateErrorEvent>(classLoader)
            return AddressViewState(inProgress, countries, currentCountryId, address, success, error)
        }
    }

    companion object {
        fun initial(): AddressViewState =
            AddressViewState(false, emptyList(), null, null, null, null)

        @JvmField
        val CREATOR: Parcelable.Creator<AddressViewState> = ParcelCreator()
    }
}
