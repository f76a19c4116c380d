/*
 * Declares card tokenization that returns a TokenResult.
 */
package app.repository

import payment.CreditCardData

interface TokenRepository {
    /**
     * Sealed, so a when over it is exhaustive with Idle, Success and NetworkError.
     */
    sealed class TokenResult {
        object Idle : TokenResult()
        data class Success(val token: String) : TokenResult()
        data class NetworkError(val t: Throwable) : TokenResult()
    }

    fun fetchToken(data: CreditCardData): TokenResult
}
