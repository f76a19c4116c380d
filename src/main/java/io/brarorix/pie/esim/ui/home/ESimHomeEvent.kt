/*
 * One-off home screen events; GenericError may carry a null throwable.
 */
package io.brarorix.pie.esim.ui.home

import app.mvi.UiEvent

sealed class ESimHomeEvent: UiEvent {
    data class GenericError(val throwable: Throwable?) : ESimHomeEvent()
}
