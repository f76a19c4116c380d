/*
 * Declares a callable that takes three strings and returns nothing.
 */
package app.core

interface ProofSubmitter : (String, String, String) -> Unit {
  override fun invoke(p1: String, p2: String, p3: String)
}
