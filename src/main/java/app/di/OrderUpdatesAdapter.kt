/*
 * Fulfils GetOrderFlowUseCase by observing one order in the repository and dropping null
 * emissions, so collectors only ever receive present Order values and see nothing while it is
 * absent.
 */
package app.di

import app.core.GetOrderFlowUseCase
import app.repository.OrderRepository
import order.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class OrderUpdatesAdapter(
  private val orderRepository: OrderRepository,
): GetOrderFlowUseCase {
  override fun invoke(orderId: String): Flow<Order> {
    return orderRepository.observeOrder(orderId).filterNotNull()
  }
}
