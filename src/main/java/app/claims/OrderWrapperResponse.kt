/*
 * Wraps a single order together with a list of proofs. Gson decodes both and leaves each null when
 * its key is absent.
 */
package app.claims

import proofs.model.ProofResponse
import com.google.gson.annotations.SerializedName

class OrderWrapperResponse {
    @SerializedName("order")
    val order: OrderResponse? = null

    @SerializedName("proofs")
    val proofs: List<ProofResponse>? = null

    /**
     * The list comparison is element-wise and order-sensitive, and it uses each ProofResponse's
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderWrapperResponse) return false

        if (order != other.order) return false
        if (proofs != other.proofs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = order?.hashCode() ?: 0
        result = 31 * result + (proofs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderWrapperResponse(" +
            "order=$order, " +
            "proofs=$proofs" +
            ")"
    }
}
