/*
 * Works like the single-order wrapper, but carries a list of orders beside one proofs list. Gson
 * fills both and leaves either null when its key is missing.
 */
package app.claims

import proofs.model.ProofResponse
import com.google.gson.annotations.SerializedName

class OrdersWrapperResponse {
    @SerializedName("orders")
    val orders: List<OrderResponse>? = null

    @SerializedName("proofs")
    val proofs: List<ProofResponse>? = null

    /**
     * An empty list and a null list are unequal here, because only null against null passes the
     * check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrdersWrapperResponse) return false

        if (orders != other.orders) return false
        if (proofs != other.proofs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orders?.hashCode() ?: 0
        result = 31 * result + (proofs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrdersWrapperResponse(" +
            "orders=$orders, " +
            "proofs=$proofs" +
            ")"
    }
}
