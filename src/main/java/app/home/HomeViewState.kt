/*
 * Holds the home screen's immutable state and folds each EsimHomeEffect into a new copy of it.
 * withResult picks one private helper per effect type, and each helper copies the state and
 * changes only the fields that effect concerns, so unrelated pending events survive. One-shot
 * outcomes such as the email dialog, orders, cards, the marketing link and errors are wrapped in
 * ViewStateEvent types, while inProgress drives isFinished. The state is also Parcelable, written
 * and read field by field in one fixed order.
 */
package app.home

import android.os.Parcel
import android.os.Parcelable
import app.esim.home.EsimHomeEffect
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateUnitEvent
import io.brarorix.pie.common.domain.model.esim.ESimCard
import order.Order

data class HomeViewState(
    private val inProgress: Boolean,
    val shouldShowEmailConfirmedDialog: ViewStateUnitEvent?,
    val orderFromNotification: ViewStateEvent<Order>?,
    val eSimCardFromNotification: ViewStateEvent<ESimCard>?,
    val eSimMarketingDeepLink: ViewStateUnitEvent?,
    val error: ViewStateErrorEvent?
) : ViewStateResult<EsimHomeEffect>, Parcelable {
    /**
     * Example: a SuccessResult sets inProgress to true and clears error, so isFinished returns
     * false until a ReadyResult or ErrorResult sets the flag back to false.
     */
    override fun withResult(result: EsimHomeEffect): HomeViewState = when (result) {
        is EsimHomeEffect.SuccessResult -> withInProgress(result)
        is EsimHomeEffect.ReadyResult -> resetState(result)
        is EsimHomeEffect.DoneResult -> withEmailConfirmedDialog(result)
        is EsimHomeEffect.IncompleteOrderResult -> withOrderFromNotification(result)
        is EsimHomeEffect.ESimCardResult -> withESimCard(result)
        is EsimHomeEffect.MarketingShownResult -> withESimMarketingDeepLink(result)
        is EsimHomeEffect.ErrorResult -> withError(result)
    }

    override fun isFinished(): Boolean = !inProgress

    /**
     * Pending events are left untouched; only the progress flag and the error are cleared.
     */
    private fun resetState(result: EsimHomeEffect.ReadyResult): HomeViewState {
        return copy(inProgress = false, error = null)
    }

    private fun withESimCard(result: EsimHomeEffect.ESimCardResult): HomeViewState {
        // A new event is created for each result, so a later card replaces the earlier event
        // instead of merging with it.
        return copy(eSimCardFromNotification = ViewStateEvent(result.eSimCard))
    }

    private fun withOrderFromNotification(result: EsimHomeEffect.IncompleteOrderResult): HomeViewState {
        return copy(
            orderFromNotification = ViewStateEvent(result.order)
        )
    }

    private fun withESimMarketingDeepLink(result: EsimHomeEffect.MarketingShownResult): HomeViewState {
        return copy(eSimMarketingDeepLink = ViewStateUnitEvent())
    }

    private fun withEmailConfirmedDialog(result: EsimHomeEffect.DoneResult): HomeViewState {
        return copy(shouldShowEmailConfirmedDialog = ViewStateUnitEvent())
    }

    private fun withError(result: EsimHomeEffect.ErrorResult): HomeViewState {
        // Progress stops at the same time the error is recorded, so the state counts as finished
        // after a failure.
        return copy(inProgress = false, error = ViewStateErrorEvent(result.t))
    }

    private fun withInProgress(result: EsimHomeEffect.SuccessResult): HomeViewState {
        return copy(inProgress = true, error = null)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is stored as 1 or 0. createFromParcel reads the fields back in exactly this
        // order, so adding or moving a field means changing both methods together.
        out.writeInt(if (inProgress) 1 else 0)
        out.writeParcelable(shouldShowEmailConfirmedDialog, flags)
        out.writeParcelable(orderFromNotification, flags)
        out.writeParcelable(eSimCardFromNotification, flags)
        out.writeParcelable(eSimMarketingDeepLink, flags)
        out.writeParcelable(error, flags)
    }

    override fun describeContents(): Int = 0

    class HomeViewStateCreator : Parcelable.Creator<HomeViewState> {
        override fun createFromParcel(parcel: Parcel): HomeViewState {
            // Any nonzero int restores inProgress as true. The HomeViewState class loader is
            // passed so that the nested Parcelable event types can be resolved.
            return HomeViewState(
                inProgress = parcel.readInt() != 0,
                shouldShowEmailConfirmedDialog = parcel.readParcelable(HomeViewState::class.java.classLoader),
                orderFromNotification = parcel.readParcelable(HomeViewState::class.java.classLoader),
                eSimCardFromNotification = parcel.readParcelable(HomeViewState::class.java.classLoader),
                eSimMarketingDeepLink = parcel.readParcelable(HomeViewState::class.java.classLoader),
                error = parcel.readParcelable(HomeViewState::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<HomeViewState?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Starting state: not in progress, with no pending events and no error.
         */
        fun empty(): HomeViewState = HomeViewState(
            inProgress = false,
            shouldShowEmailConfirmedDialog = null,
            orderFromNotification = null,
            eSimCardFromNotification = null,
            eSimMarketingDeepLink = null,
            error = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<HomeViewState> = HomeViewStateCreator()
    }
}
