/*
 * Function type that maps an Int id to a Country or null.
 */
package app.core

import app.model2.Country

fun interface CountryByIdLookup : (Int) -> Country?
