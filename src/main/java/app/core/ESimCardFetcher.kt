/*
 * Declares a callable that maps a string to a nullable ESimCard.
 */
package app.core

import io.brarorix.pie.common.domain.model.esim.ESimCard

interface ESimCardFetcher : (String) -> ESimCard? {
  override fun invoke(p1: String): ESimCard?
}
