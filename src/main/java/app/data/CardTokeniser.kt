/*
 * Turns the card SDK's callback-based tokenising into one blocking call. fetchToken builds an
 * Observable whose subscription runs requestToken, which registers a TokenCallback on the client
 * and starts token generation. The callback maps each outcome to a TokenResult, emits it and
 * completes, and blockingFirst hands that first value back. The listener is stored on the client
 * object that every call shares.
 */
package app.data

import app.repository.TokenRepository
import app.repository.TokenRepository.TokenResult
import com.garvatro.android_sdk.CheckoutAPIClient
import com.garvatro.android_sdk.CheckoutAPIClient.OnTokenGenerated
import com.garvatro.android_sdk.Request.CardTokenisationRequest
import com.garvatro.android_sdk.Response.CardTokenisationFail
import com.garvatro.android_sdk.Response.CardTokenisationResponse
import com.garvatro.android_sdk.network.NetworkError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import payment.CreditCardData

class CardTokeniser(private val checkoutApiClient: CheckoutAPIClient) : TokenRepository {

    // Blocks until the token listener has emitted a result
    override fun fetchToken(data: CreditCardData): TokenResult {
        return Observable.create<TokenResult> {
            requestToken(data, it)
        }.blockingFirst()
    }

    private fun requestToken(creditCardData: CreditCardData,
                             emitter: ObservableEmitter<TokenResult>) {
        // A new callback is made per request, bound to this request's emitter.
        val tokenCallback = TokenCallback(emitter)
        with(checkoutApiClient) {
            // The listener is set before generateToken, so an outcome has a callback to reach.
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
     * Each handler emits one TokenResult and then completes, which is what lets the blocking wait
     * in fetchToken return.
     */
    class TokenCallback(private val emitter: ObservableEmitter<in TokenResult>) :
        OnTokenGenerated {

        /**
         * A tokenisation failure is reported as Idle, not as an error, so callers see Idle when
         * the SDK rejects the request.
         */
        override fun onError(error: CardTokenisationFail) {
            with(emitter) {
                onNext(TokenResult.Idle)
                onComplete()
            }
        }

        /**
         * A null network error is replaced by a bare Throwable, so TokenResult.NetworkError always
         * carries a cause.
         */
        override fun onNetworkError(networkError: NetworkError?) {
            with(emitter) {
                onNext(TokenResult.NetworkError(networkError ?: Throwable()))
                onComplete()
            }
        }

        /**
         * The token from the response becomes the Success payload.
         */
        override fun onTokenGenerated(response: CardTokenisationResponse) {
            with(emitter) {
                onNext(TokenResult.Success(response.token))
                onComplete()
            }
        }
    }
}
