/*
 * Declares a callable that maps an IATA code string to a nullable Airport.
 */
package app.core

import app.proof.Airport

interface AirportByIataFetcher : (String) -> Airport? {
  override fun invoke(p1: String): Airport?
}
