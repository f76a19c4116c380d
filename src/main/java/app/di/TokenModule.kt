package app.di

import app.core.GetCardUseCase
import app.repository.CheckoutRepository
import org.koin.dsl.module

val TokenModule = module {
    factory<GetCardUseCase> {
        // Resolved anew for each use case.
        val repository = get<CheckoutRepository>()
        // The use case can call only generateToken.
        GetCardUseCase(repository::generateToken)
    }
}
