/*
 * Looks the order up in the repository first and asks the OrderByIdLookup only when that yields
 * null. A null result means both sources missed.
 */
package app.core

import app.repository.OrderRepository
import order.Order

class GetOrderByIdWithFallbackAction(
    private val orderRepository: OrderRepository,
    private val fetchOrderUseCase: OrderByIdLookup
) : GetOrderByIdUseCase {
    override fun invoke(orderId: String): Order? =
        orderRepository.getOrder(orderId) ?: fetchOrderUseCase(orderId)
}
