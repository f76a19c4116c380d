/*
 * Holds the checklist screen's state and folds each StepsResult into a new one. An error clears
 * the progress flag and wraps the throwable in an error event. Idle marks loading and drops any
 * error. A section result replaces the whole state.
 */
package steps.checklist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateEvent
import app.viewstate.ViewStateResult
import app.orderstatus.steps.StepsResult
import io.brarorix.pie.common.domain.model.step.Step
import proof.section.StepsSection

@Parcelize
data class StepsChecklistViewState(
  val inProgress: Boolean,
  val section : ViewStateEvent<StepsSection>?,
  val orderSteps: List<Step>?,
  val tripSteps: List<Step>?,
  val userSteps: List<Step>?,
  val error: ViewStateErrorEvent?
) : ViewStateResult<StepsResult>, Parcelable {

  override fun withResult(result: StepsResult): ViewStateResult<StepsResult> {
    // The when has no else branch, so adding a StepsResult subtype requires a new branch here.
    return when (result) {
      is StepsResult.ErrorResult -> reduceError(result)
      is StepsResult.Idle -> reduceLoading(result)
      is StepsResult.StepsSectionResult -> reduceSuccess(result)
    }
  }

  private fun reduceError(result: StepsResult.ErrorResult) =
    copy(inProgress = false, error = ViewStateErrorEvent(result.t))

  private fun reduceLoading(result: StepsResult.Idle) = copy(inProgress = true, error = null)

  /**
   * Builds a fresh state instead of calling copy, so a success discards any earlier error and
   * every field is overwritten.
   */
  private fun reduceSuccess(result: StepsResult.StepsSectionResult): StepsChecklistViewState =
    StepsChecklistViewState(
      inProgress = false,
      section = ViewStateEvent(result.section),
      orderSteps = result.orderSteps,
      tripSteps = result.tripSteps,
      userSteps = result.userSteps,
      error = null
    )

  /**
   * Not loading counts as finished, so both the empty initial state and an error state report
   * true.
   */
  override fun isFinished(): Boolean = !inProgress

  companion object {
    fun empty() = StepsChecklistViewState(
      false, null, null, null, null, null
    )
  }
}
