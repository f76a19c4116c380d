/*
 * Function type taking a String and a Location, returning nothing.
 */
package app.core

import android.location.Location

fun interface LocationUpdateHandler : (String, Location) -> Unit
