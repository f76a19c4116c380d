/*
 * Koin factory that wraps the scope's OrderRepository in a new VisitJapanQrAdapter for each
 * PairConsumer resolution; injection parameters are unused.
 */
package app.di

import app.core.PairConsumer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VisitJapanQrPortFactory: Function2<Scope, ParametersHolder, PairConsumer> {
  override operator fun invoke(scope: Scope, it: ParametersHolder): PairConsumer {
    return VisitJapanQrAdapter(orderRepository = scope.`get`())
  }
}
