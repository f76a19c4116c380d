/*
 * Registers Koin factories for the property use cases, so each resolution builds a new instance
 * from the PropertyRepository and other bindings in the loaded graph. GetPropertiesUseCase is an
 * inline wrapper, while the list and lookup contracts are bound to concrete action classes.
 */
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
            object : GetPropertiesUseCase {
                override fun invoke() = propertyRepository.getPropertyList()
            }
        }
        factory<GetPropertiesListUseCase> {
            GetPropertiesWithFallbackAction(
                propertyRepository = get(),
                fetchPropertiesUseCase = get()
            )
        }
        factory<AccountLookup> {
            GetPropertyByIdAction(
                propertyRepository = get()
            )
        }

    }
}
