/*
 * Fulfils ProofDocumentsSupplier by returning the repository's getOrders list, not getUserOrders,
 * unchanged.
 */
package app.di

import app.core.ProofDocumentsSupplier
import app.repository.OrderRepository
import order.Order

class GetOrdersAdapter(
  private val orderRepository: OrderRepository,
): ProofDocumentsSupplier {
  override fun invoke(): List<Order> {
    return orderRepository.getOrders()
  }
}
