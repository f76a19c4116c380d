/*
 * Koin factory building a new GetOrdersAdapter for each ProofDocumentsSupplier request, with
 * OrderRepository resolved from the same scope and parameters ignored.
 */
package app.di

import app.core.ProofDocumentsSupplier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetOrdersPortFactory: Function2<Scope, ParametersHolder, ProofDocumentsSupplier> {
  override operator fun invoke(scope: Scope, it: ParametersHolder): ProofDocumentsSupplier {
    return GetOrdersAdapter(orderRepository = scope.`get`())
  }
}
