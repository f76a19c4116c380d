package app.core

import app.account.User
import app.repository.OrderRepository
import app.repository.SessionRepository
import order.Order

/**
 * Persists order data and updates the user session.
 *
 * Writes non-empty order lists to local storage and stores the user, if one is given.
 */

class OrderSaveHandler(
    private val orderRepository: OrderRepository,
    private val userRepository: SessionRepository
) : OrdersAndUserStorer {
    fun updateOrders(orders: List<Order>, user: User?) {
        // An empty list skips the save, so saveOrders is never called with zero orders.
        orders
            .takeIf { it.isNotEmpty() }
            ?.let { orderRepository.saveOrders(it) }

        // A null user leaves the session untouched. The two writes do not depend on each other.
        user?.let { userRepository.updateSession(it) }
    }

    override fun invoke(orders: List<Order>, user: User?) {
        updateOrders(orders, user)
    }
}
