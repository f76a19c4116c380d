/*
 * Fulfils LocationValidator by asking the repository's checkInAtLocation about the order id and
 * Android Location, returning its Boolean unchanged.
 */
package app.di

import android.location.Location
import app.core.LocationValidator
import app.repository.OrderRepository

class OrderRefundableCheckerAdapter(
  private val orderRepository: OrderRepository,
): LocationValidator {
  override fun invoke(orderID: String, location: Location): Boolean {
    return orderRepository.checkInAtLocation(orderID, location)
  }
}
