/*
 * Declares a callable that takes a string and returns nothing.
 */
package app.core

interface ProofIdConsumer : (String) -> Unit {
  override fun invoke(p: String)
}
