/*
 * Koin factory that creates a new OrderUpdatesAdapter per GetOrderFlowUseCase resolution, each
 * built over the OrderRepository resolved from the scope.
 */
package app.di

import app.core.GetOrderFlowUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderUpdatesPortFactory: Function2<Scope, ParametersHolder, GetOrderFlowUseCase> {
  override operator fun invoke(scope: Scope, it: ParametersHolder): GetOrderFlowUseCase {
    return OrderUpdatesAdapter(orderRepository = scope.`get`())
  }
}
