/*
 * Gson request body that carries a card number under the JSON key cardNumber.
 */
package payment2

import com.google.gson.annotations.SerializedName

data class CardTokenizationRequest(
    @SerializedName("cardNumber")
    val cardNumber: String,
)
