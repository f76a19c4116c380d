/*
 * Holds the claim screen's state, builds each new state from a ClaimResult, and writes and reads
 * that state through a Parcel. withResult is the only method that changes the state. An
 * in-progress result sets the loading flag. Every other result clears the flag and either stores
 * the order or wraps the error or confirmation data in a one-shot event. writeToParcel writes the
 * five fields in one order and CREATOR reads them back in that same order, so the two have to be
 * changed together.
 */
package claimorder

import android.os.Parcel
import android.os.Parcelable
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateEvent
import app.viewstate.ViewStateResult
import claim.ClaimResult
import io.brarorix.pie.common.domain.model.order.ClaimOrderResult
import io.brarorix.pie.refund.model.ConfirmOrderData
import order.Order

/**
 * The claim screens: loading flag, the claimed order, and one-shot events for a claim error,
 * an unexpected error and a needed confirmation.
 */
data class ClaimOrderViewState(
    val isLoading: Boolean,
    val order: Order?,
    val claimOrderErrorEvent: ViewStateEvent<ClaimOrderResult.ClaimOrderError>?,
    val errorEvent: ViewStateErrorEvent?,
    val confirmOrderEvent: ViewStateEvent<ConfirmOrderData>?,
) : ViewStateResult<ClaimResult>, Parcelable {

    /**
     * Each branch returns a copy, so any field a branch does not name keeps its earlier value. For
     * example, a success that follows a claim error still carries that error's
     * claimOrderErrorEvent in the new state.
     */
    override fun withResult(result: ClaimResult): ClaimOrderViewState = when (result) {
        is ClaimResult.ClaimInProgressResult -> copy(isLoading = true)
        is ClaimResult.ClaimSuccessResult -> copy(isLoading = false, order = result.order)
        is ClaimResult.ClaimErrorResult -> copy(isLoading = false, claimOrderErrorEvent = ViewStateEvent(result.error))
        is ClaimResult.ErrorResult -> copy(isLoading = false, errorEvent = ViewStateErrorEvent(result.t))
        is ClaimResult.ClaimConfirmationNeededResult ->
            copy(isLoading = false, confirmOrderEvent = ViewStateEvent(result.confirmOrderData))
    }

    /**
     * The state counts as finished whenever no claim is loading. That includes the initial state,
     * the success state and every error or confirmation state.
     */
    override fun isFinished(): Boolean = !isLoading

    override fun describeContents(): Int = 0

    /**
     * Write order must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is written as an Int, 1 for true and 0 for false. createFromParcel reads any
        // nonzero value back as true.
        out.writeInt(if (isLoading) 1 else 0)
        // Null fields also go through writeParcelable, and readParcelable returns them as null, so
        // the initial state round-trips with all four references empty.
        out.writeParcelable(order, flags)
        out.writeParcelable(claimOrderErrorEvent, flags)
        out.writeParcelable(errorEvent, flags)
        out.writeParcelable(confirmOrderEvent, flags)
    }

    companion object {
        fun initial(): ClaimOrderViewState = ClaimOrderViewState(
            isLoading = false,
            order = null,
            claimOrderErrorEvent = null,
            errorEvent = null,
            confirmOrderEvent = null,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ClaimOrderViewState> = object : Parcelable.Creator<ClaimOrderViewState> {
            // Generic type arguments are not stored in the parcel, so the events come back as
            // ViewStateEvent<*>. The casts below restore the type arguments unchecked, which is
            // why the warning is suppressed.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ClaimOrderViewState {
                // The class's own loader is passed so that the classes of the nested Parcelable
                // fields resolve through the app's loader rather than the framework's default one.
                val loader = ClaimOrderViewState::class.java.classLoader
                return ClaimOrderViewState(
                    isLoading = parcel.readInt() != 0,
                    order = parcel.readParcelable(loader),
                    claimOrderErrorEvent = parcel.readParcelable<ViewStateEvent<*>>(loader)
                        as ViewStateEvent<ClaimOrderResult.ClaimOrderError>?,
                    errorEvent = parcel.readParcelable(loader),
                    confirmOrderEvent = parcel.readParcelable<ViewStateEvent<*>>(loader)
                        as ViewStateEvent<ConfirmOrderData>?,
                )
            }

            override fun newArray(size: Int): Array<ClaimOrderViewState?> = arrayOfNulls(size)
        }
    }
}
