/*
 * A functional callback with no arguments, called with plain call syntax.
 */
package app.ui.support

fun interface ActionCallback {
    operator fun invoke()
}
