/*
 * Holds the reset-password screen's state and turns each processor result into a new copy through
 * withResult. Loading, error and success results reset the progress flag and the outcome events
 * together, while an Idle result only posts a form-refresh event. Parcel writing and reading keep
 * the same field order.
 */
package resetpassword

import android.os.Parcel
import android.os.Parcelable
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateUnitEvent
import resetpassword2.ResetPasswordResult

data class ResetPasswordViewState(val inProgress: Boolean,
                                  val shouldRefreshForm: ViewStateUnitEvent?,
                                  val success: ViewStateUnitEvent?,
                                  val error: ViewStateErrorEvent?) : ViewStateResult<ResetPasswordResult>, Parcelable {

    override fun withResult(result: ResetPasswordResult): ViewStateResult<ResetPasswordResult> =
        when (result) {
            is ResetPasswordResult.Loading -> reduceLoading(result)
            is ResetPasswordResult.ErrorResult -> reduceError(result)
            is ResetPasswordResult.Success -> reduceSuccess(result)
            is ResetPasswordResult.Idle -> reduceRefresh(result)
        }

    /**
     * Finished means no request is in progress.
     */
    override fun isFinished(): Boolean = !inProgress

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans go into the parcel as ints, 1 for true and 0 for false, and createFromParcel
        // treats any nonzero value as true.
        out.writeInt(if (inProgress) 1 else 0)
        out.writeParcelable(shouldRefreshForm, flags)
        out.writeParcelable(success, flags)
        out.writeParcelable(error, flags)
    }

    /**
     * Clears success so an error state never also carries an earlier success event.
     */
    private fun reduceError(result: ResetPasswordResult.ErrorResult): ResetPasswordViewState =
        copy(inProgress = false, success = null, error = ViewStateErrorEvent(result.t))

    private fun reduceLoading(result: ResetPasswordResult.Loading): ResetPasswordViewState =
        copy(inProgress = true, success = null, error = null)

    private fun reduceSuccess(result: ResetPasswordResult.Success): ResetPasswordViewState =
        copy(inProgress = false, success = ViewStateUnitEvent(), error = null)

    /**
     * Leaves progress, success and error untouched, so an Idle result that arrives during a
     * request does not end the loading state.
     */
    private fun reduceRefresh(result: ResetPasswordResult.Idle): ResetPasswordViewState =
        copy(shouldRefreshForm = ViewStateUnitEvent())

    class ParcelCreator : Parcelable.Creator<ResetPasswordViewState> {
        override fun newArray(size: Int): Array<ResetPasswordViewState?> = arrayOfNulls(size)

        // Fields are read in writeToParcel's order; nulls written there come back as null.
        override fun createFromParcel(parcel: Parcel): ResetPasswordViewState {
            val classLoader = ResetPasswordViewState::class.java.classLoader
            val inProgress = parcel.readInt() != 0
            val shouldRefreshForm = parcel.readParcelable<ViewStateUnitEvent>(classLoader)
            val success = parcel.readParcelable<ViewStateUnitEvent>(classLoader)
            val error = parcel.readParcelable<ViewStateErrorEvent>(classLoader)
            return ResetPasswordViewState(inProgress, shouldRefreshForm, success, error)
        }
    }

    companion object {
        fun initial(): ResetPasswordViewState =
            ResetPasswordViewState(false, null, null, null)

        @JvmField
        val CREATOR: Parcelable.Creator<ResetPasswordViewState> = ParcelCreator()
    }
}
