/*
 * Function type with no arguments that returns a list of CountryWithAirports.
 */
package app.core

import app.proof.CountryWithAirports

fun interface AirportListSupplier : () -> List<CountryWithAirports>
