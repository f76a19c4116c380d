/*
 * Function type that consumes a set of Int values and returns nothing.
 */
package app.core

fun interface IntegerSetConsumer : (Set<Int>) -> Unit
