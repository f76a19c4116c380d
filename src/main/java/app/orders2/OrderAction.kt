/*
 * Actions the order feature routes by type, each to its own processor.
 */
package app.orders2

import app.viewstate.Action

sealed class OrderAction : Action
{
	data class GetDataAction(val orderId : String) : OrderAction()
	object RefreshAction : OrderAction()
	data class SubmitOrderAction(val orderId : String) : OrderAction()
}
