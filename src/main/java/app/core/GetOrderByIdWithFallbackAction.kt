package app.core

import app.repository.OrderRepository
import order.Order

class GetOrderByIdWithFallbackAction(
    private val orderRepository: OrderRepository,
    private val fetchOrderUseCase: FetchOrderUseCase
) : GetOrderByIdUseCase {
    /**
     * The fetch runs only when the repository lookup returns null.
     */
    override fun invoke(orderId: String): Order? =
        orderRepository.getOrderById(orderId) ?: fetchOrderUseCase(orderId)
}
