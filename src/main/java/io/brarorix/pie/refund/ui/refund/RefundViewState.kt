package io.brarorix.pie.refund.ui.refund

import android.os.Parcel
import android.os.Parcelable
import app.account.User
import app.orders.Result
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateEvent
import app.viewstate.ViewStateResult
import order.Order

/**
 * The refund screen: the user (for the wallet header) as a one-shot event, the orders newest
 * first, whether the first orders are still loading, and a one-shot error.
 */
data class RefundViewState(
    val userEvent: ViewStateEvent<User>?,
    val orders: List<Order>,
    val isLoading: Boolean,
    val errorEvent: ViewStateErrorEvent?,
) : ViewStateResult<Result>, Parcelable {

    override fun withResult(result: Result): RefundViewState = when (result) {
        is Result.UserResult -> copy(userEvent = ViewStateEvent(result.user))
        is Result.OrdersResult -> copy(orders = result.orders, isLoading = false, errorEvent = null)
        // Failed loads keep the orders already shown.
        is Result.ErrorResult -> copy(isLoading = false, errorEvent = ViewStateErrorEvent(result.t))
    }

    override fun isFinished(): Boolean = !isLoading

    override fun describeContents(): Int = 0

    /**
     * Write order must match createFromParcel: user event, order count and orders, loading flag,
     * error event.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(userEvent, flags)
        out.writeInt(orders.size)
        orders.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (isLoading) 1 else 0)
        out.writeParcelable(errorEvent, flags)
    }

    companion object {
        fun initial(): RefundViewState = RefundViewState(
            userEvent = null,
            orders = emptyList(),
            isLoading = true,
            errorEvent = null,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<RefundViewState> = object : Parcelable.Creator<RefundViewState> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = RefundViewState(
                userEvent = parcel.readParcelable<ViewStateEvent<*>>(RefundViewState::class.java.classLoader)
                    as ViewStateEvent<User>?,
                orders = List(parcel.readInt()) { Order.CREATOR.createFromParcel(parcel) },
                isLoading = parcel.readInt() != 0,
                errorEvent = parcel.readParcelable(RefundViewState::class.java.classLoader),
            )

            override fun newArray(size: Int): Array<RefundViewState?> = arrayOfNulls(size)
        }
    }
}
