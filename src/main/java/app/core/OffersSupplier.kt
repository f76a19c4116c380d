/*
 * Declares a no-argument callable that returns a list of Offer values.
 */
package app.core

import io.brarorix.pie.common.domain.model.offer.Offer

interface OffersSupplier : Function0<List<Offer>> {
  override fun invoke(): List<Offer>
}
