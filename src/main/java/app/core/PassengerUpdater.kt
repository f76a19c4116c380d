/*
 * Function type taking two Strings and a DepartureData, returning nothing.
 */
package app.core

import app.proof.DepartureData

fun interface PassengerUpdater : (String, String, DepartureData) -> Unit
