/*
 * One-off UI events for the regions screen; its only case wraps an optional throwable.
 */
package io.brarorix.pie.esim.ui.regions

import app.mvi.UiEvent

sealed class ESimRegionsResult: UiEvent {
    data class GenericError(val throwable: Throwable?): ESimRegionsResult()
}
