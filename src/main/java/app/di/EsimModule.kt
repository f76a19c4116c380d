package app.di

import org.koin.core.module.Module
import org.koin.dsl.module
import app.repository.ESimRepository
import app.core.ESimCardFetcher
import app.core.ESimCardsSupplier
import app.core.ESimDataPlanLookup
import app.core.FetchESimCardsUseCase
import app.core.GetDocumentsUseCase
import app.core.GetEsimCardByDataUseCase
import app.core.GetEsimCardByOrderUseCase
import app.core.GetEsimCardUseCase
import app.core.ProviderTokenResolver
import app.core.TravelDateFunction

// Each factory wraps a method reference on ESimRepository in its functional interface.
val esimModule: Module = module {

    // Provide region fetching using ESimRepository
    factory<GetDocumentsUseCase> {
        // Koin runs this lambda on every injection, so each consumer gets a new wrapper.
        // ESimRepository must be defined in a loaded module, or get throws when the wrapper is
        // requested.
        GetDocumentsUseCase(get<ESimRepository>()::fetchRegions)
    }

    // Provide data plan fetching using ESimRepository
    factory<ESimDataPlanLookup> {
        ESimDataPlanLookup(get<ESimRepository>()::fetchDataPlans)
    }

    // Provide eSIM card fetching using ESimRepository
    factory<FetchESimCardsUseCase> {
        FetchESimCardsUseCase(get<ESimRepository>()::fetchESimCards)
    }

    // Provide data plan order creation using ESimRepository
    factory<TravelDateFunction> {
        // The bound method reference keeps the repository instance resolved here for the wrapper's
        // whole life. If ESimRepository is itself a factory, each wrapper holds its own
        // repository.
        TravelDateFunction(get<ESimRepository>()::createDataPlanOrder)
    }

    // Provide eSIM purchase start using ESimRepository
    factory<ProviderTokenResolver> {
        ProviderTokenResolver(get<ESimRepository>()::startESimPurchase)
    }

    // Provide eSIM purchase confirmation using ESimRepository
    factory<GetEsimCardUseCase> {
        GetEsimCardUseCase(get<ESimRepository>()::confirmESimPurchase)
    }

    // Provide free eSIM purchase using ESimRepository
    factory<GetEsimCardByOrderUseCase> {
        GetEsimCardByOrderUseCase(get<ESimRepository>()::purchaseFreeESim)
    }

    // Provide eSIM purchase using ESimRepository
    factory<GetEsimCardByDataUseCase> {
        GetEsimCardByDataUseCase(get<ESimRepository>()::purchaseESim)
    }

    // Provide eSIM card list using ESimRepository
    factory<ESimCardsSupplier> {
        ESimCardsSupplier(get<ESimRepository>()::getESimCards)
    }

    // Provide single eSIM card lookup using ESimRepository
    factory<ESimCardFetcher> {
        ESimCardFetcher(get<ESimRepository>()::getESimCard)
    }
}
