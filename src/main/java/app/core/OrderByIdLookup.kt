/*
 * Function type that maps a String to a non-null Order.
 */
package app.core

import order.Order

fun interface OrderByIdLookup : (String) -> Order
