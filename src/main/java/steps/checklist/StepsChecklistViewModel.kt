/*
 * Drives the checklist screen's state from a stream of order updates. observeSteps collects
 * GetOrderFlowUseCase on the IO dispatcher, bound to the given lifecycle. It dispatches one action
 * per emission to BaseViewModel, which was built with StepsViewModel as its action processor and
 * an empty StepsChecklistViewState.
 */
package steps.checklist

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import app.core.GetOrderFlowUseCase
import app.orderstatus.steps.StepsAction
import app.orderstatus.steps.StepsResult
import app.orderstatus.steps.StepsViewModel
import app.ui2.collectWithLifecycle
import app.viewstate.BaseViewModel
import io.brarorix.pie.common.domain.model.proof.SubmissionTimeFrame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import order.Order
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StepsChecklistViewModel(
  savedStateHandle: SavedStateHandle
) : BaseViewModel<StepsAction, StepsResult, StepsChecklistViewState>(
  savedStateHandle = savedStateHandle,
  actionProcessor = StepsViewModel(),
  initialState = StepsChecklistViewState.empty()
), KoinComponent {
  /**
   * Koin's inject is lazy, so the use case is resolved only on first access in observeSteps.
   */
  private val useCase
    by inject<GetOrderFlowUseCase>()

  /**
   * Suspends for as long as collection runs, so the caller must launch it from a coroutine.
   */
  suspend fun observeSteps(orderId: String, timeFrame: SubmissionTimeFrame, lifecycleOwner: LifecycleOwner) {

    useCase(orderId)
      .flowOn(Dispatchers.IO)
      .collectWithLifecycle(lifecycleOwner.lifecycle, object : FlowCollector<Order?> {
        override suspend fun emit(value: Order?) {

          // Without a known order, fetch it first; otherwise load its steps for the time frame
          val action = value?.let {
            StepsAction.GetStepsForTimeFrameAction(
              it,
              timeFrame
            )
          } ?: StepsAction.FetchOrderAction(orderId)

          dispatch(action)

        }

      })

  }
}
