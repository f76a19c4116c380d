/*
 * Gson-mapped payment response holding the optional link read from redirect_link.
 */
package checkout

import com.google.gson.annotations.SerializedName

data class CheckoutPaymentResponse(
    @SerializedName("redirect_link") val redirectLink: String?
)
