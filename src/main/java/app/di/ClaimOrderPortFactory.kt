/*
 * Koin factory that builds a new ClaimOrderAdapter each time ClaimOrderUseCase is resolved, taking
 * OrderRepository from the requesting scope and ignoring injection parameters.
 */
package app.di

import app.core.ClaimOrderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClaimOrderPortFactory: Function2<Scope, ParametersHolder, ClaimOrderUseCase> {
  override operator fun invoke(scope: Scope, it: ParametersHolder): ClaimOrderUseCase {
    return ClaimOrderAdapter(orderRepository = scope.`get`())
  }
}
