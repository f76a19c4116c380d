/*
 * Holds the refund review screen's state and folds each OrderResult into a new copy of it.
 * withResult picks a reducer by result type, and each reducer sets or clears inProgress and error
 * and stores the data or the submit outcome as events. writeToParcel and Creator save and restore
 * the parcelable fields in one shared order.
 */
package app.refund.review

import android.os.Parcel
import android.os.Parcelable
import app.orders2.OrderResult
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateEvent
import app.viewstate.ViewStateNonParcelableEvent
import app.viewstate.ViewStateResult

data class RefundReviewViewState(
    val inProgress: Boolean,
    val data: ViewStateEvent<RefundReviewData>?,
    val submitted: ViewStateNonParcelableEvent<Boolean>? = null,
    val error: ViewStateErrorEvent?
) : ViewStateResult<OrderResult>, Parcelable {
    companion object {
        /**
         * Starts not loading, with no data and no error; submitted keeps its default null.
         */
        fun empty() = RefundReviewViewState(
            inProgress = false,
            data = null,
            error = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<RefundReviewViewState> = Creator()
    }

    /**
     * IdleResult is the only result that sets inProgress to true; every other reducer sets it back
     * to false.
     */
    override fun withResult(result: OrderResult): ViewStateResult<OrderResult> =
        when (result) {
            is OrderResult.IdleResult -> reduceInProgress(result)
            is OrderResult.ErrorResult -> reduceError(result)
            is OrderResult.DataResult -> reduceData(result)
            is OrderResult.OrderSubmittedResult -> reduceSubmitted(result)
        }

    private fun reduceInProgress(result: OrderResult.IdleResult): RefundReviewViewState =
        copy(
            inProgress = true,
            error = null
        )

    /**
     * data and submitted are left as they were, so an error arriving after data keeps the earlier
     * data event.
     */
    private fun reduceError(result: OrderResult.ErrorResult): RefundReviewViewState =
        copy(
            inProgress = false,
            error = ViewStateErrorEvent(result.t)
        )

    private fun reduceData(result: OrderResult.DataResult): RefundReviewViewState =
        copy(
            inProgress = false,
            data = ViewStateEvent(result.data),
            error = null
        )

    /**
     * Only this reducer sets submitted; every other result carries the previous submitted event
     * over unchanged.
     */
    private fun reduceSubmitted(result: OrderResult.OrderSubmittedResult): RefundReviewViewState =
        copy(
            inProgress = false,
            submitted = ViewStateNonParcelableEvent(result.hasCounter),
            error = null
        )

    /**
     * Returns false from an IdleResult until the next error, data or submit result arrives.
     */
    override fun isFinished() = !inProgress

    override fun describeContents(): Int {
        return 0
    }

    // The submitted event is not parcelable and is left out of the saved state.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order written here must match the reads in createFromParcel (flag, then data, then
        // error); a restored state therefore always has submitted null.
        out.writeInt(if (inProgress) 1 else 0)
        out.writeParcelable(data, flags)
        out.writeParcelable(error, flags)
    }

    class Creator : Parcelable.Creator<RefundReviewViewState> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                RefundReviewViewState(
                    inProgress = readInt() != 0,
                    data = readParcelable<ViewStateEvent<RefundReviewData>>(
                        RefundReviewViewState::class.java.classLoader
                    ),
                    error = readParcelable<ViewStateErrorEvent>(
                        RefundReviewViewState::class.java.classLoader
                    )
                )
            }

        override fun newArray(size: Int): Array<RefundReviewViewState?> =
            arrayOfNulls(size)
    }
}
