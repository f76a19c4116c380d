/*
 * Actions the order detail processors consume: two argument-free triggers, a fetch by order id, an
 * updated order, and a location report with its order and selected section.
 */
package orderdetail

import android.location.Location
import app.viewstate.Action
import order.Order
import proof.section.StepsSection

sealed class OrderAction : Action {

    object Refresh : OrderAction()

    object Reload : OrderAction()


    data class FetchOrderAction(val orderId: String) : OrderAction()

    data class OrderUpdatedAction(val order: Order) : OrderAction()

    data class LocationAction(
        val location: Location,
        val orderId: String,
        val selectedSection: StepsSection
    ) : OrderAction()
}
