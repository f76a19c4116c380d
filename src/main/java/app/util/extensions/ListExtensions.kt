/*
 * Returns a new list with newItems, in their own order, placed before the receiver's items, and
 * leaves the receiver unchanged.
 */
package app.util.extensions

internal fun <T> List<T>.prependAll(newItems: List<T>): List<T> {
    val list = toMutableList()
    list.addAll(0, newItems)
    return list
}
