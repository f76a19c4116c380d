/*
 * Outcomes the orders feature emits: a thrown error, the loaded user, or the sorted order list.
 */
package app.orders

import app.account.User
import app.viewstate.ResultMarker
import order.Order

sealed class Result : ResultMarker {
    data class ErrorResult(val t: Throwable) : Result()
    data class UserResult(val user: User) : Result()

    data class OrdersResult(val orders: List<Order>) : Result()
}
