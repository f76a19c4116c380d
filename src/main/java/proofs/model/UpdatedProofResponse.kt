/*
 * Gson model for a response that bundles optional lists of OrderResponse and ProofResponse with an
 * optional UserResponse. It is compared and hashed by those three fields in the same order.
 */
package proofs.model

import app.api.response.UserResponse
import app.claims.OrderResponse
import com.google.gson.annotations.SerializedName

class UpdatedProofResponse(
    @SerializedName("orders")
    var orders: List<OrderResponse>? = null,

    @SerializedName("proofs")
    var proofs: List<ProofResponse>? = null,

    @SerializedName("user")
    var user: UserResponse? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatedProofResponse) return false

        if (orders != other.orders) return false
        if (proofs != other.proofs) return false
        if (user != other.user) return false

        return true
    }

    /**
     * With all three fields null the result is 0. With only orders set, to hash h, it is 31*31*h =
     * 961h; with only user set it is just user's hash.
     */
    override fun hashCode(): Int {
        var result = orders?.hashCode() ?: 0
        result = 31 * result + (proofs?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdatedProofResponse(orders=$orders, proofs=$proofs, user=$user)"
    }
}
