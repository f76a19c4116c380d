/*
 * One-off home screen events; the only kind carries an optional throwable.
 */
package ui.home

import app.mvi.UiEvent

sealed class HomeEvent : UiEvent {
    data class GenericError(val throwable: Throwable?) : HomeEvent()
}
