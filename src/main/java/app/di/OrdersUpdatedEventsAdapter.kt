/*
 * Fulfils FlowSupplier with the repository's getOrdersFlow, a stream of Unit signals that carries
 * no order data itself.
 */
package app.di

import app.core.FlowSupplier
import app.repository.OrderRepository
import kotlinx.coroutines.flow.Flow

class OrdersUpdatedEventsAdapter(
  private val orderRepository: OrderRepository,
): FlowSupplier {
  override fun invoke(): Flow<Unit> {
    return orderRepository.getOrdersFlow()
  }
}
