package app.di

import org.koin.core.module.Module
import org.koin.dsl.module
import app.repository.ESimRepository
import app.core.ESimCardFetcher
import app.core.ESimCardsSource
import app.core.ESimDataPlanLookup
import app.core.FetchESimCardsUseCase
import app.core.GetDocumentsUseCase
import app.core.GetEsimCardByDataUseCase
import app.core.GetEsimCardByOrderUseCase
import app.core.GetEsimCardUseCase
import app.core.PurchaseStarter
import app.core.TravelDateFunction
import esim.model.DataPlanOrder
import java.time.LocalDate

// Each factory wraps a method reference on ESimRepository in its functional interface.
val esimModule: Module = module {

    // Provide region fetching using ESimRepository
    factory<GetDocumentsUseCase> {
        // Koin runs this lambda on every injection, so each consumer gets a new wrapper.
        // ESimRepository must be defined in a loaded module, or get throws when the wrapper is
        // requested.
        val eSimRepository = get<ESimRepository>()
        object : GetDocumentsUseCase {
            override fun invoke() = eSimRepository.getDataPlanPayments()
        }
    }

    // Provide data plan fetching using ESimRepository
    factory<ESimDataPlanLookup> {
        ESimDataPlanLookup(get<ESimRepository>()::getDataPlans)
    }

    // Provide eSIM card fetching using ESimRepository
    factory<FetchESimCardsUseCase> {
        FetchESimCardsUseCase(get<ESimRepository>()::getActiveESimCards)
    }

    // Provide data plan order creation using ESimRepository
    factory<TravelDateFunction> {
        // The bound method reference keeps the repository instance resolved here for the wrapper's
        // whole life. If ESimRepository is itself a factory, each wrapper holds its own
        // repository.
        val eSimRepository = get<ESimRepository>()
        object : TravelDateFunction {
            override fun invoke(p1: String, p2: LocalDate, p3: String?) = eSimRepository.createDataPlanOrder(p1, p2, p3)
        }
    }

    // Provide eSIM purchase start using ESimRepository
    factory<PurchaseStarter> {
        val eSimRepository = get<ESimRepository>()
        object : PurchaseStarter {
            override fun invoke(token: String, purchase: DataPlanOrder) = eSimRepository.payForDataPlan(token, purchase)
        }
    }

    // Provide eSIM purchase confirmation using ESimRepository
    factory<GetEsimCardUseCase> {
        val eSimRepository = get<ESimRepository>()
        object : GetEsimCardUseCase {
            override fun invoke(iccid: String) = eSimRepository.getESIMByPaymentId(iccid)
        }
    }

    // Provide free eSIM purchase using ESimRepository
    factory<GetEsimCardByOrderUseCase> {
        val eSimRepository = get<ESimRepository>()
        object : GetEsimCardByOrderUseCase {
            override fun invoke(dataPlanOrder: DataPlanOrder) = eSimRepository.activateESim(dataPlanOrder)
        }
    }

    // Provide eSIM purchase using ESimRepository
    factory<GetEsimCardByDataUseCase> {
        val eSimRepository = get<ESimRepository>()
        object : GetEsimCardByDataUseCase {
            override fun invoke(dataPlan: DataPlanOrder) = eSimRepository.refreshESim(dataPlan)
        }
    }

    // Provide eSIM card list using ESimRepository
    factory<ESimCardsSource> {
        val eSimRepository = get<ESimRepository>()
        object : ESimCardsSource {
            override fun invoke() = eSimRepository.getESimCards()
        }
    }

    // Provide single eSIM card lookup using ESimRepository
    factory<ESimCardFetcher> {
        val eSimRepository = get<ESimRepository>()
        object : ESimCardFetcher {
            override fun invoke(p1: String) = eSimRepository.findESimById(p1)
        }
    }
}
