/*
 * Function type with no arguments that returns a Boolean.
 */
package app.core

fun interface LoggedInSupplier : () -> Boolean
