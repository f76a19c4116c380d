/*
 * Declares a callable that takes a string and a ProofType and returns a Boolean.
 */
package app.core

import app.proof.ProofType

interface DocumentRequirementCheck : (String, ProofType) -> Boolean {
  override fun invoke(p1: String, p2: ProofType): Boolean
}
