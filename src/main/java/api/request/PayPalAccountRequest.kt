package api.request

import com.google.gson.annotations.SerializedName

data class PayPalAccountRequest(
        @SerializedName("paypal_account") val account: PayPalAccountRequestData) {

    data class PayPalAccountRequestData(
            @SerializedName("account_id") val accountId: String,
            @SerializedName("owner_id") val ownerId: String,
            @SerializedName("currency") val currencyCode: String)

    companion object Factory {
        /**
         * The arguments map by position: payPalId becomes account_id, userId becomes owner_id and
         * currencyCode becomes currency.
         */
        fun create(payPalId: String, userId: String, currencyCode: String): PayPalAccountRequest {
            return PayPalAccountRequest(
                    PayPalAccountRequestData(
                            payPalId,
                            userId,
                            currencyCode))
        }
    }

}
