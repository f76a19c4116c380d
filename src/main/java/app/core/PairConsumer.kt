/*
 * Single-method interface whose submit takes two Strings and returns nothing.
 */
package app.core

fun interface PairConsumer {
    fun submit(first: String, second: String)
}
