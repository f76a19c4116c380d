/*
 * Koin factory creating a fresh RequestOrderReviewAdapter for every ProofIdHandler lookup, wired
 * to the OrderRepository resolved from the scope.
 */
package app.di

import app.core.ProofIdHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RequestOrderReviewPortFactory: Function2<Scope, ParametersHolder, ProofIdHandler> {
  override operator fun invoke(scope: Scope, it: ParametersHolder): ProofIdHandler {
    return RequestOrderReviewAdapter(orderRepository = scope.`get`())
  }
}
