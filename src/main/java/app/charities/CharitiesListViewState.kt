/*
 * Holds the charities screen's state as an immutable value and derives each next state from a
 * CharitiesListResult, so every change is a copy with a few fields replaced. withResult picks one
 * reducer per result type. Loading and donating each have a started, succeeded and failed step
 * that set or clear their in-progress flag and error event. The state also writes itself to a
 * Parcel and rebuilds itself from one, field by field, in a fixed order that both sides must
 * share.
 */
package app.charities

import android.os.Parcel
import android.os.Parcelable
import app.donate.CharitiesListResult
import app.model2.Charity
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateUnitEvent

data class CharitiesListViewState(
        val dataLoadInProgress: Boolean,
        val formattedBalance: String?,
        val currency: String?,
        val charitiesList: List<Charity>?,
        val dataLoadError: ViewStateErrorEvent?,
        val selectedCharity: Charity?,
        val donationInProgress: Boolean,
        val donationSuccess: ViewStateUnitEvent?,
        val donationError: ViewStateErrorEvent?
) : Parcelable, ViewStateResult<CharitiesListResult> {

    /**
     * Because the when is used as an expression, it must cover every result type. Fields a reducer
     * does not name keep their values, so a load error, for example, leaves the previous charity
     * list in place.
     */
    override fun withResult(result: CharitiesListResult): ViewStateResult<CharitiesListResult> = when (result) {
        is CharitiesListResult.Idle -> reduceDataLoadStarted(result)
        is CharitiesListResult.Data -> reduceDataLoaded(result)
        is CharitiesListResult.DataLoadError -> reduceDataLoadFailed(result)
        is CharitiesListResult.CharitySelected -> reduceCharitySelected(result)
        is CharitiesListResult.Empty -> reduceDonationStarted(result)
        is CharitiesListResult.Completed -> reduceDonationSucceeded(result)
        is CharitiesListResult.DonationError -> reduceDonationFailed(result)
    }

    private fun reduceCharitySelected(result: CharitiesListResult.CharitySelected) =
            this.copy(selectedCharity = result.charity)

    private fun reduceDataLoadFailed(result: CharitiesListResult.DataLoadError) =
            copy(dataLoadInProgress = false, dataLoadError = ViewStateErrorEvent(result.error))

    /**
     * Starting a new load clears any earlier load error, so the state no longer carries a stale
     * error event.
     */
    private fun reduceDataLoadStarted(result: CharitiesListResult.Idle) =
            copy(dataLoadInProgress = true, dataLoadError = null)

    /**
     * dataLoadError is not touched here; only reduceDataLoadStarted clears it.
     */
    private fun reduceDataLoaded(result: CharitiesListResult.Data) =
            copy(
                    dataLoadInProgress = false,
                    formattedBalance = result.formattedBalance,
                    currency = result.currency,
                    charitiesList = result.charities
            )

    private fun reduceDonationFailed(result: CharitiesListResult.DonationError) =
            copy(donationInProgress = false, donationError = ViewStateErrorEvent(result.error))

    /**
     * An Empty result marks a donation as started and clears the previous donation error, while
     * donationSuccess keeps its current value.
     */
    private fun reduceDonationStarted(result: CharitiesListResult.Empty) =
            copy(donationInProgress = true, donationError = null)

    /**
     * Each success creates a fresh ViewStateUnitEvent instead of reusing the earlier one.
     */
    private fun reduceDonationSucceeded(result: CharitiesListResult.Completed) =
            copy(donationInProgress = false, donationSuccess = ViewStateUnitEvent())

    override fun describeContents() = 0

    /**
     * The writes must match createFromParcel in order. Booleans go out as 1 or 0, and an empty
     * list (flag 1, size 0) stays distinct from a null list (flag 0).
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (dataLoadInProgress) 1 else 0)
        dest.writeString(formattedBalance)
        dest.writeString(currency)
        // A presence flag precedes the list size and items
        if (charitiesList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(charitiesList.size)
            charitiesList.forEach { dest.writeParcelable(it, flags) }
        }
        dest.writeParcelable(dataLoadError, flags)
        dest.writeParcelable(selectedCharity, flags)
        dest.writeInt(if (donationInProgress) 1 else 0)
        dest.writeParcelable(donationSuccess, flags)
        dest.writeParcelable(donationError, flags)
    }

    companion object {
        /**
         * Makes CREATOR a static field, which Android's Parcelable mechanism looks up by that
         * name.
         */
        @JvmField
        val CREATOR = ParcelCreator()

        /**
         * Both flags are false and every other field is null, so isFinished returns true for a
         * fresh state.
         */
        fun empty() =
                CharitiesListViewState(false, null, null, null, null, null, false, null, null)
    }

    /**
     * Errors and events do not affect this result; only the two in-progress flags do.
     */
    override fun isFinished(): Boolean {
        return !dataLoadInProgress && !donationInProgress
    }

    class ParcelCreator : Parcelable.Creator<CharitiesListViewState> {
        override fun createFromParcel(parcel: Parcel): CharitiesListViewState {
            val dataLoadInProgress = parcel.readInt() != 0
            val formattedBalance = parcel.readString()
            val currency = parcel.readString()
            var list: ArrayList<Charity>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // The !! makes a null item in the parcel throw instead of being added to the
                    // list.
                    list.add(parcel.readParcelable(CharitiesListViewState::class.java.classLoader)!!)
                }
            }
            val dataLoadError: ViewStateErrorEvent? = parcel.readParcelable(CharitiesListViewState::class.java.classLoader)
            val selectedCharity: Charity? = parcel.readParcelable(CharitiesListViewState::class.java.classLoader)
            val donationInProgress = parcel.readInt() != 0
            val donationSuccess: ViewStateUnitEvent? = parcel.readParcelable(CharitiesListViewState::class.java.classLoader)
            val donationError: ViewStateErrorEvent? = parcel.readParcelable(CharitiesListViewState::class.java.classLoader)
            return CharitiesListViewState(
                    dataLoadInProgress,
                    formattedBalance,
                    currency,
                    list,
                    dataLoadError,
                    selectedCharity,
                    donationInProgress,
                    donationSuccess,
                    donationError
            )
        }

        override fun newArray(size: Int): Array<CharitiesListViewState?> {
            return arrayOfNulls(size)
        }
    }
}
