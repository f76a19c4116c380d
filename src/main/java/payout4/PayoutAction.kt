/*
 * Defines the two payout actions: load current data, or submit a payout for an optional exit point
 * name.
 */
package payout4

import app.viewstate.Action

sealed class PayoutAction : Action {
    object Load : PayoutAction()

    data class SubmitAction(val exitPointName : String?) : PayoutAction()
}
