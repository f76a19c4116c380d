/*
 * Declares a callable that maps a string to a nullable Proof.
 */
package app.core

import app.proof.Proof

interface ProofFetcher : (String) -> Proof? {
  override fun invoke(p1: String): Proof?
}
