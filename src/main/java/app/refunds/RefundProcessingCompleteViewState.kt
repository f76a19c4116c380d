/*
 * Holds the refund-complete screen state and folds each RefundResult into a new copy. withResult
 * picks one reducer per result kind, and with no else branch a new result kind must be handled
 * here. For example, starting from initial, Loading gives inProgress true and isFinished false;
 * Loaded then clears the flag and fills counter, orderUrl and shortCode.
 */
package app.refunds

import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateStringEvent
import kotlinx.parcelize.Parcelize
import order.Directions
import refund.RefundResult

@Parcelize
data class RefundProcessingCompleteViewState(
        val inProgress: Boolean,
        val counter: Directions?,
        val orderUrl: ViewStateStringEvent?,
        val shortCode: String?,
        val error: ViewStateErrorEvent?
) : ViewStateResult<RefundResult> {

  override fun withResult(result: RefundResult): ViewStateResult<RefundResult> {
    return when (result) {
      is RefundResult.Loaded -> reduceOrderLoaded(result)
      is RefundResult.Error -> reduceError(result)
      is RefundResult.Loading -> reduceLoading(result)
    }
  }

  override fun isFinished() = !inProgress

  private fun reduceError(result: RefundResult.Error): RefundProcessingCompleteViewState {
    // Only the flag and the error change, so any earlier counter, URL and short code stay.
    return copy(inProgress = false, error = ViewStateErrorEvent(result.error))
  }

  private fun reduceOrderLoaded(result: RefundResult.Loaded): RefundProcessingCompleteViewState {
    return copy(
        inProgress = false,
        counter = result.counter,
        orderUrl = ViewStateStringEvent(result.orderUrl),
        shortCode = result.shortCode
    )
  }

  private fun reduceLoading(result: RefundResult.Loading): RefundProcessingCompleteViewState {
    // Keeps any previous data and error, so a reload shows the old values until Loaded or Error
    // arrives.
    return copy(inProgress = true)
  }

  companion object {

    fun initial() = RefundProcessingCompleteViewState(
        inProgress = false,
        counter = null,
        orderUrl = null,
        shortCode = null,
        error = null
    )
  }
}
