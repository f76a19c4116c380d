/*
 * Body for a wallet payout that carries only an optional exit port name.
 */
package api.request

import com.google.gson.annotations.SerializedName

class WalletPayoutRequest(@SerializedName("exit_port_name") private val exitPortName: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletPayoutRequest) return false

        if (exitPortName != other.exitPortName) return false

        return true
    }

    override fun hashCode(): Int {
        // A null port name hashes to 0, so all requests without a port name are equal and share
        // one hash.
        return exitPortName?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WalletPayoutRequest(exitPortName=$exitPortName)"
    }
}
