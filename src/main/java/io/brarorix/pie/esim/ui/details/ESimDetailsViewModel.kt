/*
 * Loads one eSim card by id through an injected fetcher and folds it into the view state. Any
 * failure reaches the UI as a GenericError event instead.
 */
package io.brarorix.pie.esim.ui.details

import androidx.lifecycle.SavedStateHandle
import app.core.ESimCardFetcher
import app.mvi.MviViewModel
import org.koin.core.component.inject
import esim.details.ESimDetailsViewState
import esim.details.copyState

internal class ESimDetailsViewModel(savedStateHandle: SavedStateHandle) :
  MviViewModel<ESimDetailsViewState, ESimDetailsResult>(savedStateHandle, ESimDetailsViewState()) {

  private val useCase: ESimCardFetcher by inject()

  fun getData(eSimCardId: String) {
    launch("getData") {
      val eSimCard = useCase(eSimCardId)
      reduce { copyState(eSimCard) }
    }
  }

  /**
   * The reduce callback goes unused, so a failed load leaves the state as it was.
   */
  override suspend fun defaultErrorHandler(t: Throwable, reduce: suspend (ESimDetailsViewState.() -> ESimDetailsViewState) -> Unit) {
    sendEvent(ESimDetailsResult.GenericError(t))
  }

  override fun isIdle(viewState: ESimDetailsViewState): Boolean {
    return true
  }
}
