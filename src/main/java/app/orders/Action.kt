/*
 * Commands for the orders feature: load the current user, or load the orders.
 */
package app.orders

import app.viewstate.Action as ActionMarker

sealed class Action : ActionMarker {
    object LoadUser : Action()
    object LoadOrders : Action()
}
