/*
 * Results for the steps screen: one time frame's section with its steps split three ways, a
 * captured error, or Idle.
 */
package app.orderstatus.steps

import app.viewstate.ResultMarker
import io.brarorix.pie.common.domain.model.step.Step
import proof.section.StepsSection

sealed class StepsResult : ResultMarker {

  data class StepsSectionResult(
      val section: StepsSection,
      val orderSteps: List<Step>,
      val tripSteps: List<Step>,
      val userSteps: List<Step>
  ) : StepsResult()

  data class ErrorResult(val t: Throwable) : StepsResult()

  object Idle : StepsResult()
}
