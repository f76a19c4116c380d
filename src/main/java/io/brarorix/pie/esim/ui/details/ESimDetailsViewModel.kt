package io.brarorix.pie.esim.ui.details

import androidx.lifecycle.SavedStateHandle
import app.core.ESimCardFetcher
import app.mvi.MviViewModel
import org.koin.core.component.inject
import esim.details.ESimDetailsViewState
import state.copyState

internal class ESimDetailsViewModel(savedStateHandle: SavedStateHandle) :
  MviViewModel<ESimDetailsViewState>(savedStateHandle, ESimDetailsViewState()) {

  private val useCase: ESimCardFetcher by inject()

  fun getData(eSimCardId: String) {
    execute("getData") {
      val eSimCard = useCase(eSimCardId)
      reduce { copyState(eSimCard) }
    }
  }

  /**
   * Every failure becomes a GenericError event; the view state stays unchanged because reduce is
   * never called.
   */
  override suspend fun handleError(t: Throwable, reduce: suspend (ESimDetailsViewState.() -> ESimDetailsViewState) -> Unit) {
    emitEvent(ESimDetailsResult.GenericError(t))
  }

  /**
   * Returns true for every state.
   */
  override fun shouldRender(viewState: ESimDetailsViewState): Boolean {
    return true
  }
}
