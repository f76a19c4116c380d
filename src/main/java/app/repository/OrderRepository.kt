/*
 * Declares order listing, lookup, status updates, claiming, cancelling, check-in by Location, and
 * observation through flows.
 */
package app.repository

import android.location.Location
import io.brarorix.pie.common.domain.model.order.ClaimOrderResult
import kotlinx.coroutines.flow.Flow
import order.Order

interface OrderRepository {
    fun getOrders(): List<Order>

    fun updateOrder(orderId: String, status: String)

    fun getOrderStatus(orderId: String): Order

    /**
     * Each emission is Unit, a bare signal that carries no order data.
     */
    fun getOrdersFlow(): Flow<Unit>

    /**
     * Returns a nullable Order, unlike getOrderStatus and getOrderDetails, which return an Order
     * directly.
     */
    fun  getOrder(orderId: String): Order?

    fun claimOrder(claimCodeOrId: String): ClaimOrderResult

    fun cancelOrder(orderId: String)

    fun getOrderDetails(orderId: String): Order

    fun saveOrders(orders: List<Order>)

    fun checkInAtLocation(orderId: String, location: Location): Boolean

    fun getUserOrders(): List<Order>

    fun observeOrder(orderId: String): Flow<Order?>
}
