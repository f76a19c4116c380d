/*
 * Declares a no-argument callable that returns a list of ESimCard values.
 */
package app.core

import io.brarorix.pie.common.domain.model.esim.ESimCard

interface ESimCardsSource : Function0<List<ESimCard>> {
  override fun invoke(): List<ESimCard>
}
