/*
 * Koin factory building a new OrdersUpdatedEventsAdapter for each FlowSupplier request, with
 * OrderRepository taken from the resolving scope.
 */
package app.di

import app.core.FlowSupplier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrdersUpdatedEventsPortFactory: Function2<Scope, ParametersHolder, FlowSupplier> {
  override operator fun invoke(scope: Scope, it: ParametersHolder): FlowSupplier {
    return OrdersUpdatedEventsAdapter(orderRepository = scope.`get`())
  }
}
