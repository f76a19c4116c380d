/*
 * Fulfils GetOrdersUseCase with the list from the repository's getUserOrders, passed through
 * unchanged.
 */
package app.di

import app.core.GetOrdersUseCase
import app.repository.OrderRepository
import order.Order

class FetchOrdersAdapter(
  private val orderRepository: OrderRepository,
): GetOrdersUseCase {
  override fun invoke(): List<Order> {
    return orderRepository.getUserOrders()
  }
}
