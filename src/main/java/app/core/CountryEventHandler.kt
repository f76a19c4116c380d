/*
 * Declares a callable that consumes a Charity and returns nothing.
 */
package app.core

import app.model2.Charity

interface CountryEventHandler : (Charity) -> Unit {
  override fun invoke(p1: Charity)
}
