/*
 * Drives the eSim data plan screen by loading plans for a region code through an injected lookup
 * and reducing the results into the view state. The error handler sends a GenericError event
 * before reducing the state with withError.
 */
package io.brarorix.pie.esim.ui.plans

import androidx.lifecycle.SavedStateHandle
import app.mvi.MviViewModel
import org.koin.core.component.inject
import app.core.ESimDataPlanLookup
import esim2.ESimDataPlansViewState
import esim2.withError
import esim2.withLoading
import esim2.withPlans

class ESimDataPlansViewModel(savedStateHandle: SavedStateHandle) :
    MviViewModel<ESimDataPlansViewState, ESimDataPlansUiEvent>(
        savedStateHandle = savedStateHandle,
        initialState = ESimDataPlansViewState()
    ) {

    private val lookup: ESimDataPlanLookup by inject()

    override suspend fun defaultErrorHandler(
        e: Throwable,
        reduce: suspend (ESimDataPlansViewState.() -> ESimDataPlansViewState) -> Unit
    ) {
        // The event carries the throwable itself, which the reduced state does not hold.
        sendEvent(ESimDataPlansUiEvent.GenericError(e))
        reduce { withError() }
    }

    // New requests are only accepted while nothing is in progress.
    override fun isIdle(viewState: ESimDataPlansViewState): Boolean {
        return !viewState.inProgress
    }

    fun getDataPlans(regionCode: String) {
        launch("getDataPlans") {
            // Loading is reduced before the suspending lookup call starts.
            reduce { withLoading() }
            val plans = lookup.invoke(regionCode)
            reduce { withPlans(plans) }
            reduce { withError() }
        }
    }
}
