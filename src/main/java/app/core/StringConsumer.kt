/*
 * Function type that consumes a String and returns nothing.
 */
package app.core

fun interface StringConsumer : (String) -> Unit
