/*
 * Declares a callable that takes a nullable string and returns nothing.
 */
package app.core

interface ProofIdHandler : (String?) -> Unit {
  override fun invoke(p1: String?)
}
