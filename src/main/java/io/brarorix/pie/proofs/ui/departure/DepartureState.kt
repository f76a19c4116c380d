/*
 * UI events reporting a saved departure or an error with optional cause.
 */
package io.brarorix.pie.proofs.ui.departure

import app.mvi.UiEvent

sealed class DepartureState : UiEvent {
    data object DepartureSaved : DepartureState()
    data class GenericError(val throwable: Throwable?) : DepartureState()
}
