/*
 * Registers the order feature's eleven interfaces in a Koin module, each as an unqualified
 * factory, so every resolution calls the paired factory object and yields a new adapter over
 * OrderRepository rather than a reused instance.
 */
package app.di

import app.core.ClaimOrderUseCase
import app.core.FlowSupplier
import app.core.GetOrderByIdUseCase
import app.core.GetOrderFlowUseCase
import app.core.GetOrdersUseCase
import app.core.LocationValidator
import app.core.OrderByIdLookup
import app.core.PairConsumer
import app.core.ProofDocumentFetcher
import app.core.ProofDocumentsSupplier
import app.core.ProofIdHandler
import org.koin.core.module.Module

internal object OrderModuleDefinition: (Module) -> Unit {
  override operator fun invoke(module: Module) {
    module.factory<ClaimOrderUseCase>(null, ClaimOrderPortFactory)
    module.factory<OrderByIdLookup>(null, FetchOrderPortFactory)
    module.factory<ProofIdHandler>(null, RequestOrderReviewPortFactory)
    module.factory<ProofDocumentFetcher>(null, RequestAlreVexPortFactory)
    module.factory<ProofDocumentsSupplier>(null, GetOrdersPortFactory)
    module.factory<FlowSupplier>(null, OrdersUpdatedEventsPortFactory)
    module.factory<GetOrdersUseCase>(null, FetchOrdersPortFactory)
    module.factory<LocationValidator>(null, OrderRefundableCheckerFactory)
    module.factory<PairConsumer>(null, VisitJapanQrPortFactory)
    module.factory<GetOrderFlowUseCase>(null, OrderUpdatesPortFactory)
    // OrderCoordinatorFactory resolves OrderByIdLookup, so the FetchOrderPortFactory binding above
    // must stay registered for this one to build without a resolution failure.
    module.factory<GetOrderByIdUseCase>(null, OrderCoordinatorFactory)
  }
}
