/*
 * Declares a callable that maps a string to a nullable Country.
 */
package app.core

import app.model2.Country

interface CountryByCodeFetcher : (String) -> Country? {
  override fun invoke(p1: String): Country?
}
