/*
 * Turns steps-screen actions into results by splitting the shared action stream by type, each type
 * with its own processor built from the injected scheduler provider. Fetch actions call the order
 * lookup and complete, while time-frame actions pick the matching section and steps from the order
 * they carry.
 */
package app.orderstatus.steps

import app.core.OrderByIdLookup
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import proof.section.filterOrderSteps
import proof.section.filterTripSteps
import proof.section.filterUserSteps
import app.orderstatus.steps.StepsAction.FetchOrderAction
import app.orderstatus.steps.StepsAction.GetStepsForTimeFrameAction
import app.orderstatus.steps.StepsResult.ErrorResult
import app.orderstatus.steps.StepsResult.Idle
import app.orderstatus.steps.StepsResult.StepsSectionResult

class StepsViewModel : PublishingTransformer<StepsAction, StepsResult>(), KoinComponent {

  private val orderService: OrderByIdLookup by inject()
  private val processor: SchedulerProvider by inject()

  /**
   * Given Idle as its initial result; the lookup's return value is not used, and no
   * StepsSectionResult is emitted from here.
   */
  private val fetchOrderProcessor: ObservableTransformer<FetchOrderAction, StepsResult> = processor.createActionProcessor(
      initialResult = { Idle },
      errorResult = { ErrorResult(it) },
      doStuff = { action: FetchOrderAction ->
        orderService.invoke(action.orderId)
        completeIfNotDisposed()
      })

  private val stepsProcessor: ObservableTransformer<GetStepsForTimeFrameAction, StepsResult> = processor.createActionProcessor(
      initialResult = null,
      errorResult = { ErrorResult(it) },
      doStuff = { action: GetStepsForTimeFrameAction ->
        val section = action.order.getStepSummaries().first { it.timeFrame == action.timeFrame }
        val steps = action.order.getAllSteps().filter { it.timeFrame == action.timeFrame }
        emitIfNotDisposed(StepsSectionResult(section, steps.filterOrderSteps(), steps.filterTripSteps(), steps.filterUserSteps()))
        completeIfNotDisposed()
      }
  )

  override fun transformShared(shared: Observable<StepsAction>): List<Observable<StepsResult>> {
    // ofType sends each action subclass only to its own processor.
    val fetchOrderResults = shared.ofType(FetchOrderAction::class.java).compose(fetchOrderProcessor)
    val stepResults = shared.ofType(GetStepsForTimeFrameAction::class.java).compose(stepsProcessor)
    return listOf(fetchOrderResults, stepResults)
  }
}
