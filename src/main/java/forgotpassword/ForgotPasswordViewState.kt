/*
 * Folds reset-password results into an immutable screen state, and lets that state be saved to and
 * restored from a Parcel. Each result produces a copied state through a private handler. Loading
 * sets the progress flag. Failure wraps the error in an event. Success raises the success event.
 * Dismissed raises the refresh-form event. The parcel code writes and reads the four fields in one
 * fixed order.
 */
package forgotpassword

import android.os.Parcel
import android.os.Parcelable
import app.resetpassword.ResetPasswordResult
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateUnitEvent

data class ForgotPasswordViewState(
    val inProgress: Boolean,
    val shouldRefreshForm: ViewStateUnitEvent?,
    val success: ViewStateUnitEvent?,
    val error: ViewStateErrorEvent?
) : ViewStateResult<ResetPasswordResult>, Parcelable {

    /**
     * The state counts as finished whenever no request is in progress, including the initial
     * state.
     */
    override fun isFinished() = !inProgress
    /**
     * The handler names do not match the result names: Success goes to onRefreshForm, which raises
     * the success event, and Dismissed goes to onSuccess, which raises the refresh-form event.
     */
    override fun withResult(result: ResetPasswordResult) = when (result) {
        is ResetPasswordResult.Success -> onRefreshForm(result)
        is ResetPasswordResult.Dismissed -> onSuccess(result)
        is ResetPasswordResult.Loading -> onLoading(result)
        is ResetPasswordResult.ErrorResult -> onFailure(result)
    }

    /**
     * The failure, loading and success handlers leave shouldRefreshForm as it was, so a pending
     * refresh event outlives them.
     */
    private fun onFailure(result: ResetPasswordResult.ErrorResult) = copy(
        inProgress = false,
        success = null,
        error = ViewStateErrorEvent(result.t)
    )

    private fun onLoading(result: ResetPasswordResult.Loading) = copy(
        inProgress = true,
        success = null,
        error = null
    )

    private fun onRefreshForm(result: ResetPasswordResult.Success) = copy(
        inProgress = false,
        success = ViewStateUnitEvent(),
        error = null
    )

    /**
     * Only the refresh-form event changes here; progress, success and error keep their previous
     * values.
     */
    private fun onSuccess(result: ResetPasswordResult.Dismissed) = copy(shouldRefreshForm = ViewStateUnitEvent())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean is stored as an int because it is written with writeInt; createFromParcel
        // reads any non-zero value as true.
        dest.writeInt(if (inProgress) 1 else 0)
        // The write order must match the read order in createFromParcel: shouldRefreshForm, then
        // success, then error.
        dest.writeParcelable(shouldRefreshForm, flags)
        dest.writeParcelable(success, flags)
        dest.writeParcelable(error, flags)
    }

    companion object {
        fun initialState() = ForgotPasswordViewState(false, null, null, null)

        @JvmField
        val CREATOR = ForgotPasswordViewStateCreator()
    }

    class ForgotPasswordViewStateCreator : Parcelable.Creator<ForgotPasswordViewState> {
        /**
         * Each nullable event is read with this class's class loader, which is used to find the
         * event's Parcelable creator.
         */
        override fun createFromParcel(source: Parcel) = ForgotPasswordViewState(
            source.readInt() != 0,
            source.readParcelable(ForgotPasswordViewState::class.java.classLoader),
            source.readParcelable(ForgotPasswordViewState::class.java.classLoader),
            source.readParcelable(ForgotPasswordViewState::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<ForgotPasswordViewState?> = arrayOfNulls(size)
    }
}
