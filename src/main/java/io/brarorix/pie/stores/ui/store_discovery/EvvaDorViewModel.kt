/*
 * Fetches the property list through an injected use case and reduces it into the view state.
 * loadProperties returns early when properties exist; otherwise it launches a job named
 * loadProperties that stores the result. defaultErrorHandler first emits an error event for the
 * fragment, then resets the state.
 */
package io.brarorix.pie.stores.ui.store_discovery

import androidx.lifecycle.SavedStateHandle
import app.core.GetPropertiesListUseCase
import app.mvi.MviViewModel
import org.koin.core.component.inject
import evvador.EvvaDorViewState
import evvador.reset
import evvador.withProperties

class EvvaDorViewModel(savedStateHandle: SavedStateHandle) :
    MviViewModel<EvvaDorViewState, DiscoveryEvent>(
        savedStateHandle,
        EvvaDorViewState()
    ) {

    private val service: GetPropertiesListUseCase by inject()

    override suspend fun defaultErrorHandler(
        e: Throwable,
        reduce: suspend ((EvvaDorViewState) -> EvvaDorViewState) -> Unit
    ) {
        sendEvent(DiscoveryEvent.GenericError(e))
        reduce(EvvaDorViewState::reset)
    }

    override fun isIdle(viewState: EvvaDorViewState): Boolean {
        // The state counts as idle whenever no work is marked in progress.
        return !viewState.inProgress
    }

    fun loadProperties() {
        // Properties already present: nothing to load.
        if (currentState.properties.isNotEmpty()) return
        launch("loadProperties") {
            val properties = service()
            reduce {
                withProperties(properties)
            }
        }
    }

}
