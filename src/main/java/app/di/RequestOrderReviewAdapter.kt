/*
 * Fulfils ProofIdHandler by cancelling the given order through the repository.
 */
package app.di

import app.core.ProofIdHandler
import app.repository.OrderRepository

class RequestOrderReviewAdapter(
  private val orderRepository: OrderRepository,
): ProofIdHandler {
  override fun invoke(orderId: String?) {
    // A null id throws IllegalArgumentException here, before the repository is reached.
    return orderRepository.cancelOrder(requireNotNull(orderId))
  }
}
