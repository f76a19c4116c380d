package app.orderstatus.steps

import app.core.OrderByIdLookup
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import viewstate.completeIfNotDisposed
import viewstate.createActionProcessor
import viewstate.emitIfNotDisposed
import m00.c_2
import m00.g_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import section.filterOrderSteps
import section.filterTripSteps
import section.filterUserSteps
import app.orderstatus.steps.StepsAction.FetchOrderAction
import app.orderstatus.steps.StepsAction.GetStepsForTimeFrameAction
import app.orderstatus.steps.StepsResult.ErrorResult
import app.orderstatus.steps.StepsResult.Idle
import app.orderstatus.steps.StepsResult.StepsSectionResult

class StepsViewModel : PublishingTransformer<StepsAction, StepsResult>(), KoinComponent {

  private val orderService: OrderByIdLookup by inject()
  private val processor: SchedulerProvider by inject()

  private val fetchOrderProcessor: g_2<FetchOrderAction, StepsResult> = processor.createActionProcessor(
      initialResultValue = { Idle },
      mapError = { ErrorResult(it) },
      mapAction = { action: FetchOrderAction ->
        orderService.invoke(action.orderId)
        completeIfNotDisposed()
      })

  private val stepsProcessor: g_2<GetStepsForTimeFrameAction, StepsResult> = processor.createActionProcessor(
      initialResultValue = null,
      mapError = { ErrorResult(it) },
      mapAction = { action: GetStepsForTimeFrameAction ->
        val section = action.order.stepSummaries.first { it.timeFrame == action.timeFrame }
        val steps = action.order.allSteps.filter { it.timeFrame == action.timeFrame }
        emitIfNotDisposed(StepsSectionResult(section, steps.filterOrderSteps(), steps.filterTripSteps(), steps.filterUserSteps()))
        completeIfNotDisposed()
      }
  )

  /**
   * Returns one result stream per action type, with fetch results first.
   */
  override fun transformShared(shared: c_2<StepsAction>): List<c_2<StepsResult>> {
    val fetchOrderResults = shared.A(FetchOrderAction::class.java).g(fetchOrderProcessor)
    val stepResults = shared.A(GetStepsForTimeFrameAction::class.java).g(stepsProcessor)
    return listOf(fetchOrderResults, stepResults)
  }
}
