/*
 * Provides GetCardUseCase as a factory backed by TokenRepository.
 */
package app.di

import app.core.GetCardUseCase
import app.repository.TokenRepository
import payment.CreditCardData
import org.koin.dsl.module

val TokenModule = module {
    factory<GetCardUseCase> {
        val repository = get<TokenRepository>()
        // An anonymous object adapts fetchToken to the use case's invoke and returns its result
        // unchanged.
        object : GetCardUseCase {
            override fun invoke(cardData: CreditCardData) = repository.fetchToken(cardData)
        }
    }
}
