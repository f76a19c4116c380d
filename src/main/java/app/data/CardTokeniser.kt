package app.data

import app.repository.TokenRepository
import app.repository.TokenRepository.TokenResult
import com.garvatro.android_sdk.CheckoutAPIClient
import com.garvatro.android_sdk.CheckoutAPIClient.OnTokenGenerated
import com.garvatro.android_sdk.Request.CardTokenisationRequest
import com.garvatro.android_sdk.Response.CardTokenisationFail
import com.garvatro.android_sdk.Response.CardTokenisationResponse
import com.garvatro.android_sdk.network.NetworkError
import payment.CreditCardData

class CardTokeniser(private val checkoutApiClient: CheckoutAPIClient) : TokenRepository {

    // Blocks until the token listener has emitted a result
    override fun fetchToken(data: CreditCardData): TokenResult {
        return m00.j_2.b<TokenResult> {
            requestToken(data, it)
        }.a()
    }

    /**
     * The listener must be set before generateToken so that no callback can arrive unobserved.
     */
    private fun requestToken(creditCardData: CreditCardData,
                             emitter: m00.h_2<TokenResult>) {
        val tokenCallback = TokenCallback(emitter)
        with(checkoutApiClient) {
            setTokenListener(tokenCallback)
            generateToken(
                CardTokenisationRequest(
                    creditCardData.normalizedNumber,
                    creditCardData.fullName,
                    creditCardData.expiryMonth,
                    creditCardData.expiryYear,
                    creditCardData.cvv
                )
            )
        }
    }

    /**
     * Each callback emits exactly one result and then completes, which releases the blocking
     * fetchToken.
     */
    class TokenCallback(private val emitter: m00.h_2<in TokenResult>) :
        OnTokenGenerated {

        /**
         * A tokenisation failure is emitted as TokenResult.Idle, not as an error result.
         */
        override fun onError(error: CardTokenisationFail) {
            with(emitter) {
                c(TokenResult.Idle)
                onComplete()
            }
        }

        /**
         * A null network error is replaced by a bare Throwable, so NetworkError2 always carries a
         * cause.
         */
        override fun onNetworkError(networkError: NetworkError?) {
            with(emitter) {
                c(TokenResult.NetworkError2(networkError ?: Throwable()))
                onComplete()
            }
        }

        override fun onTokenGenerated(response: CardTokenisationResponse) {
            with(emitter) {
                c(TokenResult.Success(response.token))
                onComplete()
            }
        }
    }
}
