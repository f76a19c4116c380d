/*
 * One-off error event that the details view model sends instead of changing state.
 */
package io.brarorix.pie.esim.ui.details

import app.mvi.UiEvent

sealed class ESimDetailsResult : UiEvent {
  data class GenericError(val throwable: Throwable?) : ESimDetailsResult()
}
