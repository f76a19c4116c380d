/*
 * Fulfils PairConsumer by passing the order id and QR code string unchanged to the repository's
 * updateOrder.
 */
package app.di

import app.core.PairConsumer
import app.repository.OrderRepository

class VisitJapanQrAdapter(
  private val orderRepository: OrderRepository,
): PairConsumer {
  override fun submit(orderId: String, qrCode: String) {
    return orderRepository.updateOrder(orderId, qrCode)
  }
}
