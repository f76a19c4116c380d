/*
 * Declares a no-argument action that returns nothing.
 */
package app.core

interface UserRefreshAction : (() -> Unit) {
  override fun invoke()
}
