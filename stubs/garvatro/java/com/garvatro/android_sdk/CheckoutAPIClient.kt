// Stand-in for the card tokenisation SDK (stubs/garvatro): the card vault can't be reached here.
// It checks the card as the SDK would and issues a random token for a valid one.
package com.garvatro.android_sdk

import com.garvatro.android_sdk.Request.CardTokenisationRequest
import com.garvatro.android_sdk.Response.CardTokenisationFail
import com.garvatro.android_sdk.Response.CardTokenisationResponse
import com.garvatro.android_sdk.Utils.CardUtils
import com.garvatro.android_sdk.network.NetworkError
import java.time.YearMonth
import java.util.UUID

class CheckoutAPIClient {
    private var listener: OnTokenGenerated? = null

    fun setTokenListener(listener: OnTokenGenerated) {
        this.listener = listener
    }

    /**
     * No network call is made here, so onNetworkError is never called and a valid card always gets
     * a fresh random token.
     */
    fun generateToken(request: CardTokenisationRequest) {
        val listener = listener ?: return
        val expiry = runCatching {
            YearMonth.of(request.expiryYear.toInt().let { if (it < 100) 2000 + it else it }, request.expiryMonth.toInt())
        }.getOrNull()
        when {
            !CardUtils.isValidCard(request.number) -> listener.onError(CardTokenisationFail("card_number_invalid"))
            expiry == null || expiry.isBefore(YearMonth.now()) -> listener.onError(CardTokenisationFail("card_expired"))
            !request.cvv.matches(Regex("\\d{3,4}")) -> listener.onError(CardTokenisationFail("cvv_invalid"))
            else -> listener.onTokenGenerated(CardTokenisationResponse("tok_" + UUID.randomUUID().toString().replace("-", "")))
        }
    }

    interface OnTokenGenerated {
        fun onTokenGenerated(response: CardTokenisationResponse)
        fun onError(error: CardTokenisationFail)
        fun onNetworkError(networkError: NetworkError?)
    }
}
