/*
 * Declares a no-argument callable that returns a list of Order values.
 */
package app.core

import order.Order

interface ProofDocumentsSupplier : Function0<List<Order>> {
  override fun invoke(): List<Order>
}
