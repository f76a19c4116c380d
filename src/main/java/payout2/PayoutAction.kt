/*
 * Defines the single action the payout pipeline handles: adding a payout method for a WeChat id,
 * which PayoutViewModel picks out by type.
 */
package payout2

import app.viewstate.Action

sealed class PayoutAction : Action {
    class AddPayoutMethod(val weChatId: String) : PayoutAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddPayoutMethod) return false

            if (weChatId != other.weChatId) return false

            return true
        }

        override fun hashCode(): Int {
            return weChatId.hashCode()
        }

        override fun toString(): String {
            return "AddPayoutMethodAction(weChatId=$weChatId)"
        }
    }
}
