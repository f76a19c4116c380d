/*
 * Function type with no arguments that returns a list of Country.
 */
package app.core

import app.model2.Country

fun interface CountryListSupplier : () -> List<Country>
