/*
 * Gson envelope whose checkout_payment key holds an optional CheckoutPaymentResponse.
 */
package checkout

import com.google.gson.annotations.SerializedName

data class CheckoutPaymentWrapperResponse(
    @SerializedName("checkout_payment") val checkoutPayment: CheckoutPaymentResponse?
)
