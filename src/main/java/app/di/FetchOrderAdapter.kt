/*
 * Fulfils OrderByIdLookup by returning the repository's getOrderDetails result for the given order
 * id, with no further processing.
 */
package app.di

import app.core.OrderByIdLookup
import app.repository.OrderRepository
import order.Order

class FetchOrderAdapter(
  private val orderRepository: OrderRepository,
): OrderByIdLookup {
  override fun invoke(orderId: String): Order {
    return orderRepository.getOrderDetails(orderId)
  }
}
