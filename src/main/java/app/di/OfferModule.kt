/*
 * Koin module that binds three offer use cases as factories. Each one resolves an OfferRepository
 * and forwards its single call to one repository method, so every injection gets a new thin
 * wrapper around whichever repository the container supplies.
 */
package app.di

import app.core.ClearUserCacheUseCase
import app.core.FetchOffersUseCase
import app.core.OffersSupplier
import app.repository.OfferRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val offerModule: Module = module {

    factory<ClearUserCacheUseCase> {
        val repository: OfferRepository = get()
        object : ClearUserCacheUseCase {
            override fun invoke(userId: String) = repository.selectOffer(userId)
        }
    }

    factory<OffersSupplier> {
        val repository: OfferRepository = get()
        object : OffersSupplier {
            override fun invoke() = repository.getOffers()
        }
    }

    factory<FetchOffersUseCase> {
        val repository: OfferRepository = get()
        // The bound method reference captures the repository resolved above, so each
        // FetchOffersUseCase call reaches that same repository instance.
        FetchOffersUseCase(repository::getAvailableOffers)
    }

}
