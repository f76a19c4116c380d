/*
 * Builds the home screen's view model on BaseViewModel, with EsimHomeViewModel as action processor
 * and an empty HomeViewState as the starting state.
 */
package app.home

import androidx.lifecycle.SavedStateHandle
import app.esim.home.EsimHomeEffect
import app.esim.home.EsimHomeViewModel
import app.esim.home.PieAction
import app.notification2.PieNotification
import app.viewstate.BaseViewModel

class HomeViewModel(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<PieAction, EsimHomeEffect, HomeViewState>(
    savedStateHandle,
    actionProcessor = EsimHomeViewModel(),
    initialState = HomeViewState.empty(),
) {

    /**
     * A null order is still dispatched, wrapped as is in a GetDataAction.
     */
    fun sendOrderEvent(order: PieNotification?) {
        dispatch(PieAction.GetDataAction(order))
    }
}
