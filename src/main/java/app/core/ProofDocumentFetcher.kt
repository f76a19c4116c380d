/*
 * Declares a callable that maps a string to a nullable Order.
 */
package app.core

import order.Order

interface ProofDocumentFetcher : (String) -> Order? {
  override fun invoke(p1: String): Order?
}
