/*
 * Parcelable view state for payout submission that folds each PayoutState result into a new copy
 * of itself. withResult picks a reducer by result type, and each reducer copies the current state
 * and changes only its own fields, so values such as the balance carry over into later results.
 * One-off outcomes (payout method, success and errors) are wrapped in event objects, and
 * isFinished reports whether loading is over.
 */
package app.payout.submit

import android.os.Parcelable
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateStringEvent
import app.viewstate.ViewStateUnitEvent
import io.brarorix.pie.common.domain.model.payout.PayoutMethod
import kotlinx.parcelize.Parcelize
import payout4.PayoutState

@Parcelize
internal data class PayoutSubmitViewState(
    val inProgress: Boolean,
    val formattedBalance: String?,
    val payableAccountNickname: String?,
    val payoutMethod: ViewStateEvent<PayoutMethod>?,
    val success: ViewStateUnitEvent?,
    val knownError: ViewStateStringEvent?,
    val error: ViewStateErrorEvent?
) : ViewStateResult<PayoutState>, Parcelable {
    companion object {
        /**
         * Starts idle, with every value and event unset.
         */
        fun initial(): PayoutSubmitViewState {
            return PayoutSubmitViewState(
                false,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }
    }

    /**
     * True in the initial state and after any result except Loading.
     */
    override fun isFinished(): Boolean = !inProgress

    override fun withResult(result: PayoutState): ViewStateResult<PayoutState> {
        return when (result) {
            is PayoutState.Loading -> reduceInProgress(result)
            is PayoutState.DataResult -> reduceLoaded(result)
            is PayoutState.Empty -> reduceSuccess(result)
            is PayoutState.KnownErrorResult -> reduceKnownError(result)
            is PayoutState.ErrorResult -> reduceError(result)
        }
    }

    /**
     * Marks loading and drops any previous generic error, keeping the other fields as they are.
     */
    private fun reduceInProgress(result: PayoutState.Loading): PayoutSubmitViewState {
        return copy(
            inProgress = true,
            error = null
        )
    }

    /**
     * A null payoutMethod in the result clears the stored event rather than keeping the earlier
     * one.
     */
    private fun reduceLoaded(result: PayoutState.DataResult): PayoutSubmitViewState {
        return copy(
            inProgress = false,
                formattedBalance = result.formattedBalance,
                payableAccountNickname = result.payableAccountNickname,
            payoutMethod = result.payoutMethod?.let { ViewStateEvent(it) }
        )
    }

    /**
     * Empty is treated as a completed submission and raises a new success event.
     */
    private fun reduceSuccess(result: PayoutState.Empty): PayoutSubmitViewState {
        return copy(
            inProgress = false,
            success = ViewStateUnitEvent()
        )
    }

    private fun reduceKnownError(result: PayoutState.KnownErrorResult): PayoutSubmitViewState {
        return copy(
            inProgress = false,
            knownError = ViewStateStringEvent(result.error_message)
        )
    }

    private fun reduceError(result: PayoutState.ErrorResult): PayoutSubmitViewState {
        return copy(
            inProgress = false,
            error = ViewStateErrorEvent(result.t)
        )
    }
}
