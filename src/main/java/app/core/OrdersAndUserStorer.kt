/*
 * Declares a callable that takes a list of Orders and an optional User and returns nothing.
 */
package app.core

import app.account.User
import order.Order

interface OrdersAndUserStorer : (List<Order>, User?) -> Unit {
  override fun invoke(p1: List<Order>, p2: User?)
}
