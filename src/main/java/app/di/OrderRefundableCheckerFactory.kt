/*
 * Koin factory that returns a new OrderRefundableCheckerAdapter for each LocationValidator lookup,
 * using the scope's OrderRepository and ignoring injection parameters.
 */
package app.di

import app.core.LocationValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderRefundableCheckerFactory: Function2<Scope, ParametersHolder, LocationValidator> {
  override operator fun invoke(scope: Scope, it: ParametersHolder): LocationValidator {
    return OrderRefundableCheckerAdapter(orderRepository = scope.`get`())
  }
}
