/*
 * Screen state that is built up from WalletResult values and can be parceled. withResult picks a
 * copy helper by result type. Idle marks loading and clears the error. ErrorResult stops loading
 * and wraps the throwable in an error event. DataResult stops loading, replaces the entries and
 * clears the error.
 */
package app.refund4

import android.os.Parcel
import android.os.Parcelable
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateResult
import io.brarorix.pie.common.domain.model.wallet.PieWalletEntry
import wallet.WalletResult

data class RefundHistoryViewState(
    val inProgress: Boolean,
    val pieWalletEntries: List<PieWalletEntry>,
    val error: ViewStateErrorEvent?
) : ViewStateResult<WalletResult>, Parcelable {

    private fun applyLoaded(result: WalletResult.DataResult): RefundHistoryViewState = copy(
        inProgress = false,
        pieWalletEntries = result.pieWalletEntries,
        error = null
    )

    /**
     * Keeps the previously loaded entries, so a failed reload still leaves the old list in state.
     */
    private fun applyError(result: WalletResult.ErrorResult): RefundHistoryViewState = copy(
        inProgress = false,
        error = ViewStateErrorEvent(result.t)
    )

    private fun applyInProgress(result: WalletResult.Idle): RefundHistoryViewState = copy(
        inProgress = true,
        error = null
    )

    override fun withResult(result: WalletResult): RefundHistoryViewState = when (result) {
        is WalletResult.Idle -> applyInProgress(result)
        is WalletResult.ErrorResult -> applyError(result)
        is WalletResult.DataResult -> applyLoaded(result)
    }

    /**
     * Counts as finished whenever no load is running, whether the load ended with data or with an
     * error.
     */
    override fun isFinished(): Boolean = !inProgress

    override fun describeContents(): Int = 0

    /**
     * Writes inProgress as 1 or 0 and the list as a count followed by each entry; createFromParcel
     * reads these back in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (inProgress) 1 else 0)
        out.writeInt(pieWalletEntries.size)
        for (entry in pieWalletEntries) {
            out.writeParcelable(entry, flags)
        }
        out.writeParcelable(error, flags)
    }

    companion object {
        fun initial(): RefundHistoryViewState {
            return RefundHistoryViewState(
                false,
                emptyList(),
                null
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RefundHistoryViewState> = object : Parcelable.Creator<RefundHistoryViewState> {
            override fun createFromParcel(parcel: Parcel) = RefundHistoryViewState(
                inProgress = parcel.readInt() != 0,
                pieWalletEntries = List<PieWalletEntry>(parcel.readInt()) {
                    parcel.readParcelable(RefundHistoryViewState::class.java.classLoader)!!
                },
                error = parcel.readParcelable(RefundHistoryViewState::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<RefundHistoryViewState?> = Array(size) { null }
        }
    }
}
