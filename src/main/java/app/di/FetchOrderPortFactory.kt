/*
 * Koin factory creating a fresh FetchOrderAdapter per resolution; OrderCoordinatorFactory depends
 * on this binding when it resolves OrderByIdLookup from the scope.
 */
package app.di

import app.core.OrderByIdLookup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchOrderPortFactory: Function2<Scope, ParametersHolder, OrderByIdLookup> {
  override operator fun invoke(scope: Scope, it: ParametersHolder): OrderByIdLookup {
    return FetchOrderAdapter(orderRepository = scope.`get`())
  }
}
