package api.request

import yf.c_2

internal data class PayPalAccountRequest(
        @c_2("paypal_account") val account: PayPalAccountRequestData) {

    /**
     * accountId takes the PayPal id and ownerId takes the user id.
     */
    internal data class PayPalAccountRequestData(
            @c_2("account_id") val accountId: String,
            @c_2("owner_id") val ownerId: String,
            @c_2("currency") val currencyCode: String)

    companion object Factory {
        /**
         * Arguments pass through positionally, so a swap between payPalId and userId would not
         * fail to compile.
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
