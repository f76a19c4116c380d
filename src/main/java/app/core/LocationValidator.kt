/*
 * Predicate taking a String and a Location, returning a Boolean.
 */
package app.core

import android.location.Location

fun interface LocationValidator : (String, Location) -> Boolean
