/*
 * Function type with no arguments that returns a list of Country values.
 */
package app.core

import app.model2.Country

fun interface FetchCountriesUseCase : () -> List<Country>
