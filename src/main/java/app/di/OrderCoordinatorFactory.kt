/*
 * Koin factory for GetOrderByIdUseCase that builds GetOrderByIdWithFallbackAction from two scope
 * lookups: the OrderRepository and the OrderByIdLookup, which this module binds to
 * FetchOrderAdapter, so resolving it also builds one of those.
 */
package app.di

import app.core.GetOrderByIdUseCase
import app.core.GetOrderByIdWithFallbackAction
import app.core.OrderByIdLookup
import app.repository.OrderRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderCoordinatorFactory: Function2<Scope, ParametersHolder, GetOrderByIdUseCase> {
  override operator fun invoke(scope: Scope, it: ParametersHolder): GetOrderByIdUseCase =
      GetOrderByIdWithFallbackAction(scope.`get`<OrderRepository>(), scope.`get`<OrderByIdLookup>())
}
