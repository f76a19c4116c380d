package app.di

import app.core.AccountLookup
import app.core.GetPropertiesListUseCase
import app.core.GetPropertiesUseCase
import app.core.GetPropertiesWithFallbackAction
import app.core.GetPropertyByIdAction
import app.repository.PropertyRepository
import org.koin.dsl.module

object ProofDataModuleHolder {
    val module = module {

        factory<GetPropertiesUseCase> {
            val propertyRepository = get<PropertyRepository>()
            // A bound reference, so every call goes to the PropertyRepository instance resolved
            // for this factory.
            GetPropertiesUseCase(propertyRepository::fetchProperties)
        }
        factory<GetPropertiesListUseCase> {
            GetPropertiesWithFallbackAction(
                propertyRepository = get(),
                fallbackGetProperties = get()
            )
        }
        factory<AccountLookup> {
            GetPropertyByIdAction(
                propertyRepository = get()
            )
        }

    }
}
