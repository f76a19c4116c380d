/*
 * Koin factory that builds a new RequestAlreVexAdapter whenever ProofDocumentFetcher is resolved,
 * injecting OrderRepository from the scope; injection parameters are ignored.
 */
package app.di

import app.core.ProofDocumentFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RequestAlreVexPortFactory: Function2<Scope, ParametersHolder, ProofDocumentFetcher> {
  override operator fun invoke(scope: Scope, it: ParametersHolder): ProofDocumentFetcher {
    return RequestAlreVexAdapter(orderRepository = scope.`get`())
  }
}
