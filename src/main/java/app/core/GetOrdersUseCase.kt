/*
 * No-argument contract returning a list of Order values.
 */
package app.core

import order.Order

interface GetOrdersUseCase {
    operator fun invoke(): List<Order>
}
