/*
 * Contract returning the Order for an order id, or null when none is found.
 */
package app.core

import order.Order

interface GetOrderByIdUseCase {
    operator fun invoke(orderId: String): Order?
}
