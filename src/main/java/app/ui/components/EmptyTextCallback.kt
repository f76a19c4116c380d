/*
 * Shared no-op link handler that ignores the URL it receives.
 */
package app.ui.components

internal object EmptyTextCallback : (String) -> Unit {
    override fun invoke(url: String) = Unit
}
