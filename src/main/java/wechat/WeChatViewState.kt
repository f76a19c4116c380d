/*
 * Holds the WeChat payout screen state and reduces each PayoutResult into a new copy. An idle
 * result marks work in progress and clears the error, a done result records a one-off success
 * event, and an error result records the cause. The state is Parcelable so it can be written out
 * and rebuilt, and the read order in CREATOR must mirror writeToParcel.
 */
package wechat

import android.os.Parcel
import android.os.Parcelable
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateUnitEvent
import payout2.PayoutResult

/**
 * View state to communicate the current state to the consumer of [WeChatViewModel].
 */
data class WeChatViewState(
    val inProgress: Boolean,
    val success: ViewStateUnitEvent?,
    val error: ViewStateErrorEvent?
) : ViewStateResult<PayoutResult>, Parcelable {

    override fun withResult(result: PayoutResult): WeChatViewState {
        return when (result) {
            is PayoutResult.IdleResult -> reduceInProgress(result)
            is PayoutResult.DoneResult -> reduceSuccess(result)
            is PayoutResult.ErrorResult -> reduceError(result)
        }
    }

    /**
     * Finished means no submission is running, so the initial state and any state after a done or
     * error result all count as finished.
     */
    override fun isFinished(): Boolean {
        return !inProgress
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the flag as an int, then the two nullable events, and createFromParcel reads them
     * back in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (inProgress) 1 else 0)
        out.writeParcelable(success, flags)
        out.writeParcelable(error, flags)
    }

    private fun reduceError(
        result: PayoutResult.ErrorResult
    ): WeChatViewState {
        return copy(
            inProgress = false,
            error = ViewStateErrorEvent(result.t)
        )
    }

    /**
     * Leaves success untouched, so only the error from a previous attempt is cleared.
     */
    private fun reduceInProgress(
        result: PayoutResult.IdleResult
    ): WeChatViewState {
        return copy(
            inProgress = true,
            error = null
        )
    }

    private fun reduceSuccess(
        result: PayoutResult.DoneResult
    ): WeChatViewState {
        // A new ViewStateUnitEvent is created on each done result and replaces any earlier one.
        return copy(
            inProgress = false,
            success = ViewStateUnitEvent(),
            error = null
        )
    }

    companion object {

        fun initialState() = WeChatViewState(false, null, null)

        @JvmField
        val CREATOR: Parcelable.Creator<WeChatViewState> = object :
            Parcelable.Creator<WeChatViewState> {
            override fun createFromParcel(inParcel: Parcel): WeChatViewState {
                return WeChatViewState(
                    inProgress = inParcel.readInt() != 0,
                    success = inParcel.readParcelable(WeChatViewState::class.java.classLoader),
                    error = inParcel.readParcelable(WeChatViewState::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<WeChatViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
