/*
 * Turns each location event into one method that runs a named block through the MviViewModel
 * launch and applies one reducer from LocationReducers to the current LocationViewState. The state
 * starts as a default LocationViewState. Both the error handler and onFetchLocationEnd fall back
 * to reset, which ends the in-progress state.
 */
package app.location3

import androidx.lifecycle.SavedStateHandle
import app.mvi.MviViewModel

/**
 * LocationViewModel
 *
 * The ViewModel holds and manages UI related data for the Location screen.
 *
 */
class LocationViewModel(
    savedStateHandle: SavedStateHandle,
) :
    MviViewModel<LocationViewState, Nothing>(savedStateHandle, LocationViewState()) {

    /**
     * Any failure only clears inProgress, so isIdle becomes true while the error flags keep their
     * values.
     */
    override suspend fun defaultErrorHandler(
        t: Throwable,
        reduce: suspend (LocationViewState.() -> LocationViewState) -> Unit,
    ) {
        reduce(::reset)
    }

    override fun isIdle(viewState: LocationViewState): Boolean {
        return !viewState.inProgress
    }

    fun dismissAllDialogs() {
        launch("dismissAllDialogs") {
            // A default instance clears every flag at once, including inProgress.
            reduce {
                LocationViewState()
            }
        }
    }

    fun onAirplaneMode() {
        launch("onAirplaneMode") {
            reduce(::airplaneMode)
        }
    }

    fun onFetchLocationEnd() {
        launch("onFetchLocationEnd") {
            reduce(::reset)
        }
    }

    fun onFetchLocationStart() {
        launch("onFetchLocationStart") {
            reduce(::fetchLocationStart)
        }
    }

    fun onFetchLocationTimeout() {
        launch("onFetchLocationTimeout") {
            reduce(::fetchLocationTimeout)
        }
    }

    fun onLocationDisabled() {
        launch("onLocationDisabled") {
            reduce(::locationDisabled)
        }
    }

    fun onLocationPermissionDenied() {
        launch("onLocationPermissionDenied") {
            reduce(::permissionDenied)
        }
    }
}
