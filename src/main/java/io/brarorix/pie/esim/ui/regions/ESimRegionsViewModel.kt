/*
 * Holds the regions screen state and loads regions through an injected use case, applying reducers
 * in a fixed order inside a named launch. On error it sends a GenericError event and then reduces
 * with asDisabled.
 */
package io.brarorix.pie.esim.ui.regions

import androidx.lifecycle.SavedStateHandle
import app.core.GetDocumentsUseCase
import app.mvi.MviViewModel
import esim.regions.ESimRegionsViewState
import esim.regions.asDisabled
import esim.regions.asEnabled
import esim.regions.withRegions
import org.koin.core.component.inject

class ESimRegionsViewModel(
    savedStateHandle: SavedStateHandle
) : MviViewModel<ESimRegionsViewState, ESimRegionsResult>(
    savedStateHandle,
    ESimRegionsViewState()
) {

    private val regionsUseCase: GetDocumentsUseCase by inject()

    override suspend fun defaultErrorHandler(
        throwable: Throwable,
        reduce: suspend (reducer: ESimRegionsViewState.() -> ESimRegionsViewState) -> Unit
    ) {
        sendEvent(ESimRegionsResult.GenericError(throwable))
        reduce { asDisabled() }
    }

    /**
     * Idle exactly when the state's inProgress flag is false.
     */
    override fun isIdle(viewState: ESimRegionsViewState): Boolean {
        return !viewState.inProgress
    }

    fun loadRegions() {
        launch("getRegions") {
            reduce { asEnabled() }
            // The use case runs only after the asEnabled reducer has been applied.
            reduce { withRegions(regionsUseCase()) }
            reduce { asDisabled() }
        }
    }
}
