/*
 * Builds the JSON body that pays for a data plan order: a token and a product reference, which
 * Gson writes under the keys "token" and "product".
 */
package api.request

import com.google.gson.annotations.SerializedName

class CheckoutPaymentRequest(
    @SerializedName("token") private val token: String,
    @SerializedName("product") private val product: ProductRequest
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutPaymentRequest) return false

        if (token != other.token) return false
        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + product.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckoutPaymentRequest(token=$token, product=$product)"
    }

    companion object {
        /**
         * Always tags the product as "data_plan_order", so callers supply only the token and the
         * order id.
         */
        fun createCheckoutPaymentRequest(token: String, dataPlanOrderId: String) =
            CheckoutPaymentRequest(token, ProductRequest("data_plan_order", dataPlanOrderId))
    }
}
