/*
 * Contract mapping CreditCardData to a TokenRepository.TokenResult via a function call.
 */
package app.core

import app.repository.TokenRepository
import payment.CreditCardData

interface GetCardUseCase {
    operator fun invoke(cardData: CreditCardData): TokenRepository.TokenResult
}
