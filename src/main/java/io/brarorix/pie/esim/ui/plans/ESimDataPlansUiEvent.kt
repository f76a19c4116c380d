/*
 * One-off events for the data plans screen, of which there is only a generic error with a nullable
 * cause.
 */
package io.brarorix.pie.esim.ui.plans

import app.mvi.UiEvent

sealed class ESimDataPlansUiEvent : UiEvent {
    data class GenericError(val throwable: Throwable?) : ESimDataPlansUiEvent()
}
