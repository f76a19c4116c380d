/*
 * Fulfils ProofDocumentFetcher by returning the Order from the repository's getOrderStatus for the
 * given id.
 */
package app.di

import app.core.ProofDocumentFetcher
import app.repository.OrderRepository
import order.Order

class RequestAlreVexAdapter(
  private val orderRepository: OrderRepository,
): ProofDocumentFetcher {
  override fun invoke(orderId: String): Order {
    return orderRepository.getOrderStatus(orderId)
  }
}
