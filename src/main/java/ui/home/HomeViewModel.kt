/*
 * Runs home screen background work: fetching an advertising token and storing it, and refreshing
 * orders or eSIM cards on request. Each public method starts a coroutine through launch under its
 * own name. defaultErrorHandler turns any throwable it receives into a GenericError event and
 * leaves the state unchanged.
 */
package ui.home

import androidx.lifecycle.SavedStateHandle
import app.core.FetchESimCardsUseCase
import app.core.GetOrdersUseCase
import app.core.ProofIdConsumer
import app.mvi.MviViewModel
import app.util.RefreshAction
import credentials.TokenSource
import org.koin.core.component.inject

class HomeViewModel(savedStateHandle: SavedStateHandle) : MviViewModel<HomeViewState, HomeEvent>(
    savedStateHandle,
    HomeViewState()
) {
    private val ordersRefresh: GetOrdersUseCase by inject()
    private val esimRefresh: FetchESimCardsUseCase by inject()

    private val advertisingIdStore: ProofIdConsumer by inject()
    private val advertisingIdSource: TokenSource by inject()
    override suspend fun defaultErrorHandler(
        throwable: Throwable,
        reduce: suspend (HomeViewState.() -> HomeViewState) -> Unit
    ) {
        sendEvent(HomeEvent.GenericError(throwable))
    }

    /**
     * Reports idle for every state.
     */
    override fun isIdle(viewState: HomeViewState): Boolean {
        return true
    }

    fun obtainAndStoreAdvertisingId() {
        launch("obtainAndStoreAdvertisingId") {
            val id = advertisingIdSource.getToken()
            // A null token is skipped, so nothing is stored.
            if (id != null) {
                advertisingIdStore(id)
            }
        }
    }

    fun refreshData(action: RefreshAction) {
        launch("refreshData") {
            // Only the orders and eSIM card actions start a refresh; any other action does
            // nothing.
            when (action) {
                RefreshAction.REFRESH_ORDERS_ACTION -> ordersRefresh()
                RefreshAction.REFRESH_ESIM_CARDS_ACTION -> esimRefresh()
                else -> {
                }
            }
        }
    }
}
