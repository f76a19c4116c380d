/*
 * Function type with no arguments that returns a list of Charity values.
 */
package app.core

import app.model2.Charity

fun interface RegionListSupplier : () -> List<Charity>
