/*
 * Actions for the order steps screen: load an order by id, or pick the steps of one submission
 * time frame.
 */
package app.orderstatus.steps

import app.viewstate.Action
import io.brarorix.pie.common.domain.model.proof.SubmissionTimeFrame
import order.Order

sealed class StepsAction : Action {

  data class FetchOrderAction(val orderId: String) : StepsAction()

  data class GetStepsForTimeFrameAction(val order: Order, val timeFrame: SubmissionTimeFrame) : StepsAction()
}
