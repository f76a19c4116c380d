/*
 * One-off events reporting whether a travel ID document saved or failed.
 */
package io.brarorix.pie.proofs.ui.travel_id

import app.mvi.UiEvent

sealed class TravelIdState : UiEvent {
    data object DocumentSaved : TravelIdState()
    data class GenericError(val throwable: Throwable?): TravelIdState()
}
