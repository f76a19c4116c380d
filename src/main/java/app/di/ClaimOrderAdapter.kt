/*
 * Fulfils ClaimOrderUseCase by passing the order id unchanged to the repository's claimOrder and
 * returning its ClaimOrderResult as is.
 */
package app.di

import app.core.ClaimOrderUseCase
import app.repository.OrderRepository
import io.brarorix.pie.common.domain.model.order.ClaimOrderResult

class ClaimOrderAdapter(
  private val orderRepository: OrderRepository,
): ClaimOrderUseCase {
  override fun invoke(orderId: String): ClaimOrderResult {
    return orderRepository.claimOrder(orderId)
  }
}
