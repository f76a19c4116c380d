package app.di

import app.core.ClearUserCacheUseCase
import app.core.FetchOffersUseCase
import app.core.OffersSupplier
import app.repository.OfferRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Factories: each resolution builds a new use case holding one bound repository function instead
 * of the whole repository.
 */
val offerModule: Module = module {

    factory<ClearUserCacheUseCase> {
        val repository: OfferRepository = get()
        ClearUserCacheUseCase(repository::claimOffer)
    }

    factory<OffersSupplier> {
        val repository: OfferRepository = get()
        OffersSupplier(repository::getClaimedNonExpiredOffers)
    }

    factory<FetchOffersUseCase> {
        val repository: OfferRepository = get()
        FetchOffersUseCase(repository::fetchOffers)
    }

}
