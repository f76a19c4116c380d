/*
 * Koin factory that wraps the scope's OrderRepository in a new FetchOrdersAdapter whenever
 * GetOrdersUseCase is requested; injection parameters are unused.
 */
package app.di

import app.core.GetOrdersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchOrdersPortFactory: Function2<Scope, ParametersHolder, GetOrdersUseCase> {
  override operator fun invoke(scope: Scope, it: ParametersHolder): GetOrdersUseCase {
    return FetchOrdersAdapter(orderRepository = scope.`get`())
  }
}
